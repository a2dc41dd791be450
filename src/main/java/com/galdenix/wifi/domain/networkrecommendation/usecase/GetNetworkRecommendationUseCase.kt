/*
 * Declares the contract for the general network recommendation: Unit goes in and a Command comes
 * out.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Command
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetNetworkRecommendationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Command>(coroutineContextProvider)
