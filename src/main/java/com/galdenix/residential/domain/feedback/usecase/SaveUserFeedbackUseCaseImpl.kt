/*
 * Saves user feedback by passing the request unchanged to SaveUserFeedbackRepository.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import feedback2.UserFeedback
import feedbackrepository.SaveUserFeedbackRepository
import kotlinx.coroutines.CoroutineScope

class SaveUserFeedbackUseCaseImpl(
    private val saveUserFeedbackRepository: SaveUserFeedbackRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveUserFeedbackUseCase(coroutineContextProvider) {

    /**
     * The coroutineScope is unused, and the method finishes when the repository call returns.
     */
    override suspend fun executeInBackground(
        request: UserFeedback,
        coroutineScope: CoroutineScope
    ) {
        // Failures from saveUserFeedback are not caught here.
        saveUserFeedbackRepository.saveUserFeedback(request)
    }

}
