package expiration

import app.state3.Expiration
import java.util.Date

/**
 * The expiry date the user picked on the internet-only password screen and its time picker, or none, as the view
 * model's expiration.
 */
class PasswordExpirationStateUiToPresentationMapper {
    fun map(expirationDate: Date?): Expiration = mapInput(expirationDate)

    fun mapInput(expirationDate: Date?): Expiration =
        expirationDate?.let { Expiration.Expirable(it) } ?: Expiration.NeverExpires
}
