/*
 * Sealed choice of expiry: a fixed Date, or one of two dateless singletons.
 */
package app.state3

import java.util.Date

sealed class Expiration {

    data class Expirable(val expirationDate: Date) : Expiration()
    object NeverExpires : Expiration()
    object Unlimited : Expiration()
}
