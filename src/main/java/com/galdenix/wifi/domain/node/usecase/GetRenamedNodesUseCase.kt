/*
 * Declares the contract for reading renamed nodes: a background use case that takes no input
 * (Unit) and returns a RenamedNodesResultDomainModel.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.RenamedNodesResultDomainModel

abstract class GetRenamedNodesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, RenamedNodesResultDomainModel>(coroutineContextProvider)
