/*
 * Abstract use case that takes a BrabeTecTypeData request and returns nothing, passing the
 * coroutine context provider to the base class.
 */
package com.galdenix.torrenix.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.domain.security.BrabeTecTypeData

abstract class UpdatePrivacyModeUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<BrabeTecTypeData, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
