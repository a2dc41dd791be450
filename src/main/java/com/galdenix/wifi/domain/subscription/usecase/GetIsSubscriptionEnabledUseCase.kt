/*
 * Declares the abstract subscription-enabled check: a background use case that takes Unit and
 * returns a Boolean.
 */
package com.galdenix.wifi.domain.subscription.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class GetIsSubscriptionEnabledUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Boolean>(
    coroutineContextProvider
)
