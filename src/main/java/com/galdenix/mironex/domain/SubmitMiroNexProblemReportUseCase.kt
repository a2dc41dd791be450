/*
 * Abstract background use case that submits a problem report, taking no input and yielding a
 * Boolean.
 */
package com.galdenix.mironex.domain

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SubmitMiroNexProblemReportUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider)
