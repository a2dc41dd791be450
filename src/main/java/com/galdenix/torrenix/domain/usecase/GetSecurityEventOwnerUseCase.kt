/*
 * Declares the abstract single-result use case that maps a device Identity to a DevicePersonModel,
 * run on the supplied coroutine dispatchers.
 */
package com.galdenix.torrenix.domain.usecase

import app.device.identity.Identity
import app.dorreren.DevicePersonModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSecurityEventOwnerUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<Identity, DevicePersonModel>(coroutineContextProvider)
