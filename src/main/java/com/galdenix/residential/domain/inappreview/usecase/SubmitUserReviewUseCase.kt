/*
 * Declares a background use case contract that takes no input and returns nothing, built on
 * BackgroundExecuteUseCase.
 */
package com.galdenix.residential.domain.inappreview.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SubmitUserReviewUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider
)
