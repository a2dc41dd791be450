/*
 * Declares a background use case contract that takes an Int request and produces a
 * SubmitUserRatingResult, built on BackgroundExecuteUseCase.
 */
package com.galdenix.residential.domain.inappreview.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import uf0.SubmitUserRatingResult

abstract class SubmitUserRatingUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Int, SubmitUserRatingResult>(
    coroutineContextProvider
)
