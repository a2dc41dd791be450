package app.network.tokenrefresh

/**
 * Considers a token expired 30 seconds early so refresh happens before it actually expires.
 */

class TokenExpiryChecker(
    private val nowProvider: TimestampProvider
) : ExpirationChecker {

    /**
     * Zero means no expiry is known and never counts as expired.
     */
    override fun isExpired(expirationTime: Long): Boolean {
        // Expiry at 100000 with now at 70000 gives 100000 <= 100000, so it is expired.
        return expirationTime != 0L && expirationTime <= nowProvider.getCurrentTime() + 30000L
    }

}
