package auth.token

/**
 * Represents an access token. It holds the token value.
 * @property tokenValue The token value.
 */
sealed class AccessToken(open val tokenValue: String) {

    /**
     * Represents an owner access token.
     */
    data class Owner(override val tokenValue: String): AccessToken(tokenValue)

    /**
     * Represents a co-manager access token.
     */
    data class CoManager(override val tokenValue: String): AccessToken(tokenValue)
}
