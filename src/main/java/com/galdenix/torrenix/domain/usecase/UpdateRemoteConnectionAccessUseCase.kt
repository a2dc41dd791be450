/*
 * Declares the contract for changing a device's remote connection access from a
 * DeviceAccessApproval, as a background use case that returns nothing.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.DeviceAccessApproval
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class UpdateRemoteConnectionAccessUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<DeviceAccessApproval, Unit>(
    coroutineContextProvider
)
