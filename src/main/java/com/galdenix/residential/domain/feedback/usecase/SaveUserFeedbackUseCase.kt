/*
 * Defines a background use case that takes a UserFeedback and returns Unit.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import feedback2.UserFeedback

/**
 * Callers supply the feedback to save and receive no value back.
 */
abstract class SaveUserFeedbackUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UserFeedback, Unit>(coroutineContextProvider)
