/*
 * Declares the background use case that looks up the timeout state for a person identity and
 * returns it as a TimeoutDuration.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import app.timeout.model.TimeoutDuration

abstract class GetDeviceOwnerTimeoutStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Identity.PersonIdentity, TimeoutDuration>(coroutineContextProvider)
