package payment

import app.billing.purchase.SkuDetailsResponse
import com.android.billingclient.api.SkuDetails

/** Looks up store product details by sku. */
interface SkuDetailsProvider {
    suspend fun getSubscriptionProductDetails(sku: String): SkuDetails

    suspend fun queryForSkuWithResponse(isSubscription: Boolean, skus: Array<out String>): SkuDetailsResponse
}
