/*
 * Holds one Play Billing purchase together with a SKU string and gives the pair value semantics,
 * so two requests are equal and hash alike only when both the purchase and the SKU compare equal.
 */
package app.billing.purchase

import com.android.billingclient.api.Purchase

class AcknowledgePurchaseRequest(
    purchase: Purchase,
    purchasedItemSku: String
) {
    val purchase: Purchase = purchase
    val purchasedItemSku: String = purchasedItemSku

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of a subclass never equals an instance of
        // this class.
        if (other?.javaClass != javaClass) return false

        other as AcknowledgePurchaseRequest

        if (purchase != other.purchase) return false
        if (purchasedItemSku != other.purchasedItemSku) return false

        return true
    }

    override fun hashCode(): Int {
        var result = purchase.hashCode()
        result = 31 * result + purchasedItemSku.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcknowledgePurchaseRequestDomainModel(purchase=$purchase, purchasedItemSku=$purchasedItemSku)"
    }

}
