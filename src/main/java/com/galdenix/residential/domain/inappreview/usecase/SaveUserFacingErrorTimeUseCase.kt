/*
 * Declares a background use case contract on BackgroundExecuteUseCase, with Unit as both its
 * request and result type.
 */
package com.galdenix.residential.domain.inappreview.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SaveUserFacingErrorTimeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider
)
