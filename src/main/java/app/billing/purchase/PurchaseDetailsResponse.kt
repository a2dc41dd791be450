/*
 * Carries a status together with the list of purchases it came with, and compares, hashes and
 * prints as a value built from both fields.
 */
package app.billing.purchase

import com.android.billingclient.api.Purchase
import com.galdenix.inappbilling.model.PurchaseDetailsResponseStatus

class PurchaseDetailsResponse(
    val status: PurchaseDetailsResponseStatus,
    val response: List<Purchase>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PurchaseDetailsResponse

        if (status != other.status) return false
        // List equality compares the purchases element by element in order, so the same purchases
        // in a different order make two responses unequal.
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseDetailsResponse(status=$status, response=$response)"
    }
}
