/*
 * Saves the user's chosen node type by passing the request model straight to
 * NodeTypeSelectionRepository from the background execution step inherited from
 * BackgroundExecuteUseCase.
 */
package com.galdenix.onboarding.domain.nodetypeselection.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import kotlinx.coroutines.CoroutineScope
import nodetypeselection.NodeTypeSelectionRepository

internal class SaveUserSelectedNodeTypeUseCaseImpl(
    private val nodeTypeSelectionRepository: NodeTypeSelectionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveUserSelectedNodeTypeUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: SelectedNodeTypeDomainModel, coroutineScope: CoroutineScope
    ) {
        // The save produces no value, so callers learn only that this call returned without
        // throwing.
        nodeTypeSelectionRepository.saveSelectedNodeType(
            request
        )
    }
}
