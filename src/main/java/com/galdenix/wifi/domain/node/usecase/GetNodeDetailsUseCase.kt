/*
 * Declares a continuous use case that takes a string key and reports NodeDetailsDomainModel
 * results through a callback.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodeDetailsDomainModel

abstract class GetNodeDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<String, NodeDetailsDomainModel>(
    coroutineContextProvider
)
