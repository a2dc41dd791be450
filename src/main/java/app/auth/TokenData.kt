package app.auth

/** An access token as the token stores keep it, with its expiry time in epoch milliseconds. */
data class TokenData(val type: TokenValue, val expireAt: Long)

/** The stored access token value. */
sealed class TokenValue {
    abstract fun token(): String

    data class AccessToken(val token: String) : TokenValue() {
        override fun token(): String = token
    }
}
