/*
 * Defines a continuous use case that reports saved user feedback, with SavedUserFeedback as a
 * local alias.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import feedback2.SavedUserFeedbackDomainModel as SavedUserFeedback

/**
 * The request is Unit, and each result is one SavedUserFeedbackDomainModel.
 */
abstract class GetSavedFeedbackUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, SavedUserFeedback>(
    coroutineContextProvider
)
