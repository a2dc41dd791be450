/*
 * Declares the contract for saving a network recommendation: a Command goes in and Unit comes
 * back, so the result carries no data beyond completion.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class SaveNetworkRecommendationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Command, Unit>(coroutineContextProvider)
