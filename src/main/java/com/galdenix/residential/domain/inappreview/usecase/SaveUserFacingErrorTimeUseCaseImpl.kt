/*
 * Implements the error-time use case by calling the repository's syncNow and nothing else. It
 * ignores the Unit request and the scope.
 */
package com.galdenix.residential.domain.inappreview.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import vf0.SaveUserFacingErrorTimeRepository

class SaveUserFacingErrorTimeUseCaseImpl(
    private val saveUserFacingErrorTimeRepository: SaveUserFacingErrorTimeRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SaveUserFacingErrorTimeUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        // No exception is caught here, so a failure in syncNow surfaces from executeInBackground.
        saveUserFacingErrorTimeRepository.syncNow()
    }
}
