/*
 * Declares the contract that maps a SubscriptionSku to a PurchaseEvent, run through
 * BackgroundExecuteUseCase with the supplied dispatchers.
 */
package com.galdenix.inappbilling.usecase

import app.billing.purchase.PurchaseEvent
import app.domain.repository.CoroutineDispatchers
import app.subscription3.SubscriptionSku
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetInAppPurchaseStatusUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SubscriptionSku, PurchaseEvent>(coroutineContextProvider)
