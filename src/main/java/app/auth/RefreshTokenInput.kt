/*
 * Wraps one refresh token string, with value equality and a hash taken directly from it.
 */
package app.auth

public class RefreshTokenInput(public val refreshToken: String) {

    override fun toString(): String = buildString {
        append("RefreshTokenRequestDataModel(")
        append("refreshToken=$refreshToken")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTokenInput) return false
        if (refreshToken != other.refreshToken) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is identical to the bare string's hash, so a HashSet treats two inputs holding
        // equal tokens as one entry.
        return refreshToken.hashCode()
    }
}
