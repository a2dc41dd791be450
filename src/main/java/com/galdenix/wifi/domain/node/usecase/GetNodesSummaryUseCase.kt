/*
 * Declares a continuous use case that takes no input (Unit) and whose results are
 * NodesSummaryDomainModel values handed to subclasses' callbacks.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodesSummaryDomainModel

abstract class GetNodesSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, NodesSummaryDomainModel>(
    coroutineContextProvider
)
