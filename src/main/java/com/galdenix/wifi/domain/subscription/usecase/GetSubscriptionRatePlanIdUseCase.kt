/*
 * Declares the abstract rate plan lookup: a background use case that maps Unit to a String charge
 * id.
 */
package com.galdenix.wifi.domain.subscription.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class GetSubscriptionRatePlanIdUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, String>(
    coroutineContextProvider
)
