/*
 * Defines a background use case that takes no input and returns nothing.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Both generic types are Unit, so callers only trigger the action.
 */
abstract class IgnoreSuggestFeedbackUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
