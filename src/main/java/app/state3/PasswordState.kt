package app.state3

/**
 * Every state carries the password string, so a caller can read it without matching on the
 * subtype.
 */
sealed class PasswordState(
    open val password: String
) {
    data class Disabled(
        override val password: String
    ) : PasswordState(password)

    data class Enabled(
        override val password: String
    ) : PasswordState(password)

    data class Basic(
        override val password: String
    ) : PasswordState(password)

    data class Undefined(
        override val password: String
    ) : PasswordState(password)
}
