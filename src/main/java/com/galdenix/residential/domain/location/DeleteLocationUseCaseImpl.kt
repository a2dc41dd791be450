/*
 * Hands the String request unchanged to the repository's delete call, returns nothing, and does
 * not catch any exception that call throws.
 */
package com.galdenix.residential.domain.location

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import locations.DeleteLocationRepository

class DeleteLocationUseCaseImpl(
    private val deleteLocationRepository: DeleteLocationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeleteLocationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: String, scope: CoroutineScope) {
        deleteLocationRepository.deleteLocation(request)
    }
}
