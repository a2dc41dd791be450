/*
 * Pairs an access token with the timestamp at which it expires, with equals, hashCode and toString
 * written by hand over both fields.
 */
package app.auth

/**
 * Information about an authentication token.
 */
internal class AuthenticationTokenInformationDataModel(
    /**
     * AccessToken instance of the authentication token.
     */
    internal val accessToken: AccessToken,

    /**
     * Timestamp at which the [accessToken] expires.
     */
    internal val tokenExpiresAtTimestamp: Long
) {

    override fun toString(): String = buildString {
        append("AuthenticationTokenInformationDataModel(")
        append("accessToken=$accessToken, ")
        append("tokenExpiresAtTimestamp=$tokenExpiresAtTimestamp")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationTokenInformationDataModel) return false
        // Token comparison uses the token's own equals, so two OwnerAccessToken instances wrapping
        // the same string count as equal here.
        if (accessToken != other.accessToken) return false
        if (tokenExpiresAtTimestamp != other.tokenExpiresAtTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        // Same two fields as equals, in the same order, so equal models always produce equal
        // hashes.
        result = 31 * result + tokenExpiresAtTimestamp.hashCode()
        return result
    }
}
