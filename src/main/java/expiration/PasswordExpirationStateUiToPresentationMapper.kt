package expiration

import app.state3.Expiration
import java.util.Date

/**
 * Written for the build from its callers (the internet-only password screen and its time picker): the expiry date
 * the user chose, or none, as the view model's expiration.
 */
class PasswordExpirationStateUiToPresentationMapper {
    fun map(expirationDate: Date?): Expiration = mapInput(expirationDate)

    fun mapInput(expirationDate: Date?): Expiration =
        expirationDate?.let { Expiration.Expirable(it) } ?: Expiration.NeverExpires
}
