/*
 * Base type for the node-discovery use case, which takes no request input (Unit) and reports a
 * stream of NodeDiscoveryResult values through ContinuousExecuteUseCase.
 */
package com.galdenix.onboarding.domain.addnodes.usecase

import app.nodes.discovery.NodeDiscoveryResult
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class AddNodesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, NodeDiscoveryResult>(
        coroutineContextProvider
    )
