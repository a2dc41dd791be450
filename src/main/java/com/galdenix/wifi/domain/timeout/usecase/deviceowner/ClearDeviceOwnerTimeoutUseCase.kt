/*
 * Declares the background use case that clears a device owner timeout for a person identity and
 * returns Unit.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity

abstract class ClearDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Identity.PersonIdentity, Unit>(coroutineContextProvider)
