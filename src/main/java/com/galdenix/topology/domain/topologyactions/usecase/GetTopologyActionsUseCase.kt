/*
 * Declares the topology-actions use case contract: a ContinuousExecuteUseCase that takes no input
 * (Unit) and emits TopologyActionsDomainModel values.
 */
package com.galdenix.topology.domain.topologyactions.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.topology3.TopologyActionsDomainModel

abstract class GetTopologyActionsUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, TopologyActionsDomainModel>(coroutineContextProvider)
