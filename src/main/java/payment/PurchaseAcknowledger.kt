package payment

import com.android.billingclient.api.Purchase

/**
 * Acknowledges a purchase with the billing client.
 */
interface PurchaseAcknowledger {
    suspend fun acknowledgePurchase(purchase: Purchase)
}
