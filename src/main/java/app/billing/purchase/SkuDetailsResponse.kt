/*
 * Carries a status together with a map of SkuDetails keyed by string, and compares, hashes and
 * prints as a value built from both fields.
 */
package app.billing.purchase

import com.android.billingclient.api.SkuDetails
import com.galdenix.inappbilling.model.SkuDetailsResponseStatus

class SkuDetailsResponse(
    val status: SkuDetailsResponseStatus,
    val skus: Map<String, SkuDetails>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SkuDetailsResponse

        if (status != other.status) return false
        // Map equality ignores insertion order but needs the same keys mapped to equal SkuDetails.
        if (skus != other.skus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + skus.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkuDetailsResponse(status=$status, skus=$skus)"
    }
}
