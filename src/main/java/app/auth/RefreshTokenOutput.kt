/*
 * Holds a session token, its lifetime in seconds and a refresh token. Equals, hashCode and
 * toString all cover the three fields in declaration order.
 */
package app.auth

public class RefreshTokenOutput(
    public val sessionToken: String,
    public val timeToLiveSeconds: Long,
    public val refreshToken: String
) {

    override fun hashCode(): Int {
        var result = sessionToken.hashCode()
        result = 31 * result + timeToLiveSeconds.hashCode()
        // Field order matters: two outputs with their session and refresh strings swapped compare
        // unequal and usually hash differently.
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("RefreshTokenResponseDataModel(")
        append("sessionToken=$sessionToken, ")
        append("timeToLiveSeconds=$timeToLiveSeconds, ")
        append("refreshToken=$refreshToken")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshTokenOutput) return false
        if (sessionToken != other.sessionToken) return false
        if (timeToLiveSeconds != other.timeToLiveSeconds) return false
        if (refreshToken != other.refreshToken) return false
        return true
    }
}
