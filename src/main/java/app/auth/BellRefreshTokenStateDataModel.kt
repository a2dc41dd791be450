/*
 * Plain holder for an access token, its lifetime in seconds and a refresh token, with equals,
 * hashCode and toString covering all three fields in the same order.
 */
package app.auth

public class BellRefreshTokenStateDataModel(
    public val accessToken: String,
    public val timeToLiveSeconds: Long,
    public val refreshToken: String
) {

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + timeToLiveSeconds.hashCode()
        // For a lifetime of 3600, the Long hash is 3600, so the result is (hash(accessToken) * 31
        // + 3600) * 31 + hash(refreshToken), with Int overflow wrapping silently.
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("BellRefreshTokenStateDataModel(")
        append("accessToken=$accessToken, ")
        append("timeToLiveSeconds=$timeToLiveSeconds, ")
        append("refreshToken=$refreshToken")
        append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BellRefreshTokenStateDataModel) return false
        if (accessToken != other.accessToken) return false
        if (timeToLiveSeconds != other.timeToLiveSeconds) return false
        if (refreshToken != other.refreshToken) return false
        return true
    }
}
