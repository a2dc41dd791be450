/*
 * Declares a continuous use case that takes a string request and reports
 * NodeConnectedDevicesDomainModel results, implemented by GetNodeConnectedDevicesUseCaseImpl.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodeConnectedDevicesDomainModel

abstract class GetNodeConnectedDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<String, NodeConnectedDevicesDomainModel>(
    coroutineContextProvider
)
