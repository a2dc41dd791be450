package app.mapper5

import app.state3.Expiration
import java.util.Date

/**
 * Written for the build from its callers (the internet-only and guest password view models): a key's expiry time
 * from the cloud (0 when it has none) as the screen's expiration.
 */
class PasswordExpirationStateMapper {
    fun toPresentation(expiresAtMilliseconds: Long): Expiration =
        if (expiresAtMilliseconds == 0L) Expiration.NeverExpires else Expiration.Expirable(Date(expiresAtMilliseconds))
}
