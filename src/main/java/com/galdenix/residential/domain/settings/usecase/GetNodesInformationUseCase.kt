/*
 * Declares the contract for streaming node information: a ContinuousExecuteUseCase that takes no
 * input and delivers NodesInformationDomainModel values, passing the dispatchers to its base.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.domain.model.NodesInformationDomainModel

abstract class GetNodesInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, NodesInformationDomainModel>(
    coroutineContextProvider
)
