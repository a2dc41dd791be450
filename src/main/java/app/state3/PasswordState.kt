/*
 * Tags a password string with one of four states; every variant passes it to the base class, so
 * `password` can be read from any of them.
 */
package app.state3

sealed class PasswordState(
    open val password: String
) {
    data class DisabledState(
        override val password: String
    ) : PasswordState(password)

    data class EnabledState(
        override val password: String
    ) : PasswordState(password)

    data class BasicState(
        override val password: String
    ) : PasswordState(password)

    data class UndefinedState(
        override val password: String
    ) : PasswordState(password)
}
