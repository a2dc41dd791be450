package app.mapper5

import app.state3.Expiration
import java.util.Date

/**
 * A key's expiry time from the cloud (0 when it has none) as the internet-only and guest password screens'
 * expiration.
 */
class PasswordExpirationStateMapper {
    fun toPresentation(expiresAtMilliseconds: Long): Expiration =
        if (expiresAtMilliseconds == 0L) Expiration.NeverExpires else Expiration.Expirable(Date(expiresAtMilliseconds))
}
