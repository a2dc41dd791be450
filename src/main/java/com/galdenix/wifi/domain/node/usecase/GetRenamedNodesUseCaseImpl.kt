/*
 * Fulfils GetRenamedNodesUseCase by returning whatever RenamedNodesRepository.getRenamedNodes
 * produces, with no filtering or mapping.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.node.domain.RenamedNodesResultDomainModel
import repository.RenamedNodesRepository

class GetRenamedNodesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val renamedNodesRepository: RenamedNodesRepository
) : GetRenamedNodesUseCase(coroutineContextProvider) {

    /**
     * The Unit request and the supplied coroutine scope are both ignored, and any exception from
     * the repository is not caught here, so it leaves this method.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): RenamedNodesResultDomainModel {
        return renamedNodesRepository.getRenamedNodes()
    }
}
