/*
 * Defines a continuous use case that reports the current user's email as String values.
 */
package com.galdenix.residential.domain.feedback.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

/**
 * It takes no input, since the request type is Unit.
 */
abstract class GetCurrentUserEmailUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, String>(coroutineContextProvider)
