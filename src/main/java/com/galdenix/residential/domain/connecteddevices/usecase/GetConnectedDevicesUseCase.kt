/*
 * Declares a continuous use case that takes no input and delivers ConnectedDevicesDomainModel
 * values repeatedly through a callback rather than returning once.
 */
package com.galdenix.residential.domain.connecteddevices.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import connecteddevices.domain.ConnectedDevicesDomainModel
import app.domain.repository.CoroutineDispatchers

abstract class GetConnectedDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, ConnectedDevicesDomainModel>(
    coroutineContextProvider = coroutineContextProvider
)
