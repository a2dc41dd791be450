/*
 * Declares the abstract contract for fetching the subscription learn-more URLs in the background;
 * it takes no input, so callers pass Unit.
 */
package com.galdenix.residential.domain.subscription.usecase

import app.domain.repository.CoroutineDispatchers
import app.subscription2.SubscriptionLearnMoreUrlsDomainModel as SubscriptionLearnMoreUrls
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSubscriptionLearnMoreUrlsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SubscriptionLearnMoreUrls>(coroutineContextProvider)
