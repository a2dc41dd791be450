/*
 * Streams saved feedback from GetUserFeedbackRepository to a callback, calling onResult once for
 * every value the repository emits.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import feedback2.SavedUserFeedbackDomainModel as SavedUserFeedback
import feedbackrepository.GetUserFeedbackRepository

class GetSavedFeedbackUseCaseImpl(
    private val getUserFeedbackRepository: GetUserFeedbackRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSavedFeedbackUseCase(coroutineContextProvider) {

    /**
     * The call stays suspended while collection runs, so the caller receives later updates as well
     * as the first one.
     */
    override suspend fun executeContinuously(request: Unit, onResult: (SavedUserFeedback) -> Unit) {
        // Values pass through unchanged and in emission order.
        getUserFeedbackRepository.getUserFeedback().collect { userFeedback ->
            onResult(userFeedback)
        }
    }

}
