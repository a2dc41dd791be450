/*
 * Declares the contract that turns a SubscriptionSku into the billing library's SkuDetails, run
 * through BackgroundExecuteUseCase.
 */
package com.galdenix.inappbilling.usecase

import app.domain.repository.CoroutineDispatchers
import app.subscription3.SubscriptionSku
import com.android.billingclient.api.SkuDetails
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSubscriptionSkuDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SubscriptionSku, SkuDetails>(coroutineContextProvider)
