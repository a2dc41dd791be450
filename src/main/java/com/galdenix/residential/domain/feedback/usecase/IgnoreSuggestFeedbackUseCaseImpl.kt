/*
 * Records that a suggested feedback prompt was ignored, by calling UserFeedbackRepository without
 * any arguments.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import feedbackrepository.UserFeedbackRepository
import kotlinx.coroutines.CoroutineScope

class IgnoreSuggestFeedbackUseCaseImpl(
    private val userFeedbackRepository: UserFeedbackRepository,
    coroutineContextProvider: CoroutineDispatchers
) : IgnoreSuggestFeedbackUseCase(coroutineContextProvider) {

    /**
     * The request and coroutineScope are unused.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        // All effects of this call happen inside ignoreSuggestFeedback.
        userFeedbackRepository.ignoreSuggestFeedback()
    }


}
