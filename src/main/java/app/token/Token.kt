/*
 * Tells co-manager and owner tokens apart by type; both subclasses return tokenValue as value, the
 * same string passed to the base.
 */
package app.token

sealed class Token(open val value: String) {
    data class CoManager(val tokenValue: String) : Token(tokenValue) {
        override val value: String
            get() = tokenValue
    }

    data class Owner(val tokenValue: String) : Token(tokenValue) {
        override val value: String
            get() = tokenValue
    }
}
