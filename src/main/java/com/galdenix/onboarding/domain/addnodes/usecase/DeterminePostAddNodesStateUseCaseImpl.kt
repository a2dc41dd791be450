/*
 * Hands the post-add-nodes decision straight to DeterminePostAddNodesStateRepository, passing the
 * request through unchanged. The supplied CoroutineScope is not used, and any exception from the
 * repository reaches the caller.
 */
package com.galdenix.onboarding.domain.addnodes.usecase

import addnodesmodel.AddNodesRequest
import app.nodes.discovery.AddNodesStatus
import postadd.DeterminePostAddNodesStateRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

internal class DeterminePostAddNodesStateUseCaseImpl(
    private val determinePostAddNodesStateRepository: DeterminePostAddNodesStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) :
    DeterminePostAddNodesStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: AddNodesRequest,
        coroutineScope: CoroutineScope
    ): AddNodesStatus =
        determinePostAddNodesStateRepository.determinePostAddNodesState(request)
}
