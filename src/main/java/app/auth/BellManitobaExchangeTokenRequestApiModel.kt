/*
 * Serializable request body for a token exchange, holding an access token, a lifetime in seconds
 * written under the JSON key ttl, and the account ids it covers. The SerialName on the class gives
 * the name kotlinx.serialization uses for it in polymorphic output; it is not a JSON field.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for exchanging an access token.
 */
@Serializable
@SerialName("com.galdenix.source.network.configuration.plume.tokenrefresh.model.BellManitobaExchangeTokenRequestApiModel")
class BellManitobaExchangeTokenRequestApiModel(
    val accessToken: String,

    /**
     * This is the number that determines when the token should expire, in seconds.
     */
    @SerialName("ttl")
    val timeToLiveSeconds: Long,

    /**
     * Account ids associated with the token.
     */
    val plumeAccountIds: Collection<String>
) {

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + timeToLiveSeconds.hashCode()
        // The collection's hash comes from its runtime type, so a List of ids hashes by element
        // order while a Set ignores order.
        result = 31 * result + plumeAccountIds.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("BellManitobaExchangeTokenRequestApiModel(")
        append("accessToken=$accessToken, ")
        append("timeToLiveSeconds=$timeToLiveSeconds, ")
        append("plumeAccountIds=$plumeAccountIds")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BellManitobaExchangeTokenRequestApiModel) return false
        if (accessToken != other.accessToken) return false
        if (timeToLiveSeconds != other.timeToLiveSeconds) return false
        // Collection equality follows the concrete type: a List and a Set holding the same ids
        // compare unequal, and two Lists with the same ids in different orders also differ.
        if (plumeAccountIds != other.plumeAccountIds) return false
        return true
    }
}
