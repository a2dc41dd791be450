/*
 * Reads the selected node type from the node type selection repository and returns it unchanged as
 * the use case result.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import nodetypeselection.NodeTypeSelectionRepository

internal class GetNodeTypeSelectionUseCaseImpl(
    private val nodeTypeSelectionRepository: NodeTypeSelectionRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetNodeTypeSelectionUseCase(coroutineContextProvider) {
    /**
     * Neither the Unit request nor the supplied scope is used, and any exception from the
     * repository reaches the caller unchanged.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): SelectedNodeTypeDomainModel =
        nodeTypeSelectionRepository.getSelectedNodeType()
}
