/*
 * Reports the purchase state of one subscription by asking PaymentController for the current
 * subscription purchases on the IO context. If the controller is not ready, it returns
 * PurchaseEventStarted. Otherwise it suspends until the query callback delivers the list, then
 * returns the first unacknowledged purchase that carries the requested product id.
 */
package com.galdenix.inappbilling.usecase

import app.billing.purchase.PurchaseEvent
import app.domain.repository.CoroutineDispatchers
import payment.PaymentController
import app.subscription3.SubscriptionSku
import kotlinx.coroutines.withContext
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GetInAppPurchaseStatusUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val purchaseItemsProvider: PaymentController
) : GetInAppPurchaseStatusUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        param: SubscriptionSku,
        scope: CoroutineScope
    ): PurchaseEvent {
        // The readiness check comes before the query, so querySubscriptions is only called on a
        // ready controller.
        if (withContext(coroutineContextProvider.ioContext) { !purchaseItemsProvider.isReady() }) {
            return PurchaseEvent.PurchaseEventStarted
        }
        val purchase = withContext(coroutineContextProvider.ioContext) {
            // Bridges the callback-based purchase query into a suspending call
            suspendCancellableCoroutine<List<Purchase>> {
                purchaseItemsProvider.querySubscriptions { purchases ->
                    it.resume(purchases)
                }
            }
        }
        // For purchases [A acknowledged with sku x, B unacknowledged with skus y and x] and a
        // param whose product id is x, A is skipped and B is returned as AcknowledgePurchaseEvent.
        purchase.filter { !it.isAcknowledged }.firstNotNullOfOrNull { item ->
            item.skus.firstNotNullOfOrNull {
                if (it == param.toProductId()) {
                    PurchaseEvent.AcknowledgePurchaseEvent(item)
                } else {
                    null
                }
            }
        }?.let {
            return it
        }
        // Reached when the list is empty or no unacknowledged purchase matches.
        return PurchaseEvent.PurchaseEventFinished
    }
}
