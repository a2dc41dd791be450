/*
 * Sealed token type; its one shown subclass passes tokenValue up as value, so both always match.
 */
package app.auth

public sealed class AccessToken(public val value: String) {

    public abstract val tokenValue: String

    public data class OwnerAccessToken(
        override val tokenValue: String
    ) : AccessToken(value = tokenValue) {

        override fun toString(): String = "Owner(tokenValue=$tokenValue)"
    }
}
