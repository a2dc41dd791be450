/*
 * Declares a one-shot background use case that takes no input and returns the upsell information
 * as a String.
 */
package com.galdenix.residential.domain.home.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetUpsellInformationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)
