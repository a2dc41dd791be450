/*
 * Base type for deciding what follows adding nodes; it maps one AddNodesRequest to one
 * AddNodesStatus through BackgroundExecuteUseCase.
 */
package com.galdenix.onboarding.domain.addnodes.usecase

import addnodesmodel.AddNodesRequest
import app.nodes.discovery.AddNodesStatus
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class DeterminePostAddNodesStateUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<AddNodesRequest, AddNodesStatus>(coroutineContextProvider)
