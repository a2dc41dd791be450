/*
 * Models the stages of a purchase as a closed set. Two singleton markers stand for start and
 * finish, and an acknowledge event carries one purchase. Because the class is sealed, a when over
 * it can be exhaustive without an else branch.
 */
package app.billing.purchase

import com.android.billingclient.api.Purchase

sealed class PurchaseEvent {
    object PurchaseEventStarted : PurchaseEvent()
    object PurchaseEventFinished : PurchaseEvent()

    class AcknowledgePurchaseEvent(
        val purchase: Purchase
    ) : PurchaseEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as AcknowledgePurchaseEvent

            if (purchase != other.purchase) return false

            return true
        }

        override fun hashCode(): Int {
            return purchase.hashCode()
        }

        override fun toString(): String {
            return "AcknowledgePurchase(purchase=$purchase)"
        }
    }
}
