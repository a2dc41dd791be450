/*
 * Declares the contract for the exact network recommendation: it takes no input and yields a
 * Command.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetExactNetworkRecommendationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Command>(coroutineContextProvider)
