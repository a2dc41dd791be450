/*
 * Bundles a subscription SKU with four callbacks that receive the product details, the store
 * product response, the acknowledgement result and the purchase flow result. Equality and hashing
 * cover the SKU and all four function values. Whether two instances count as the same therefore
 * depends on how each callback object defines equality.
 */
package app.billing.purchase

import app.subscription3.SubscriptionSku
import com.android.billingclient.api.SkuDetails
import com.galdenix.inappbilling.model.PurchaseAcknowledgementResult
import com.galdenix.inappbilling.usecase.PlaystoreProductResponse
import com.galdenix.inappbilling.usecase.PurchaseFlowResult

class TemporaryPurchaseCallbacks(
    val sku: SubscriptionSku,
    val callback: (SkuDetails) -> Unit,
    val productResponseCallback: (PlaystoreProductResponse) -> Unit,
    val purchaseCallback: (PurchaseAcknowledgementResult) -> Unit,
    val purchaseResponseCallback: (PurchaseFlowResult) -> Unit
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TemporaryPurchaseCallbacks

        if (sku != other.sku) return false
        // Function values compare through their own equals, which for lambda literals is identity,
        // so two instances built from separate lambda literals are unequal even when the bodies
        // are identical.
        if (callback != other.callback) return false
        if (productResponseCallback != other.productResponseCallback) return false
        if (purchaseCallback != other.purchaseCallback) return false
        if (purchaseResponseCallback != other.purchaseResponseCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()
        // The hash uses the same function objects, so it stays consistent with equals only as long
        // as the callbacks' own hashCode follows their equals.
        result = 31 * result + callback.hashCode()
        result = 31 * result + productResponseCallback.hashCode()
        result = 31 * result + purchaseCallback.hashCode()
        result = 31 * result + purchaseResponseCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemporaryCallbacksDomainModel(sku=$sku, callback=$callback, productResponseCallback=$productResponseCallback, purchaseCallback=$purchaseCallback, purchaseResponseCallback=$purchaseResponseCallback)"
    }

}
