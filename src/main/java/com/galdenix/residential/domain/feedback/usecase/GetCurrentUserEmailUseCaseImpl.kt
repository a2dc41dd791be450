/*
 * Streams the current user's email from CurrentUserEmailRepository to a callback, one call for
 * each value emitted.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import userrepository.CurrentUserEmailRepository

class GetCurrentUserEmailUseCaseImpl(
    private val currentUserEmailRepository: CurrentUserEmailRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetCurrentUserEmailUseCase(coroutineContextProvider) {

    /**
     * The call suspends for as long as the repository's stream is being collected.
     */
    override suspend fun executeContinuously(request: Unit, onResult: (String) -> Unit) {
        // Each email is forwarded in the order it is emitted, and no values are filtered or
        // deduplicated.
        currentUserEmailRepository.getCurrentUserEmail().collect { email ->
            onResult(email)
        }
    }

}
