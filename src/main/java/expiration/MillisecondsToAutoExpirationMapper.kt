package expiration

import app.common.mapper2.UiMapper
import app.password.PasswordExpirationOption

/**
 * STAND-IN for the expiry mapper of the internet-only password screen, which looks the result up in its list of
 * expiration options: a key without an expiry time (0) is the Never option; any set time is a custom one (end of
 * day and the fixed durations are never picked, since the key keeps only its expiry time).
 */
class MillisecondsToAutoExpirationMapper : UiMapper<Long, PasswordExpirationOption>() {
    override fun mapInput(input: Long): PasswordExpirationOption =
        if (input == 0L) PasswordExpirationOption.Never.INSTANCE else PasswordExpirationOption.CustomDuration.INSTANCE
}
