/*
 * Wraps an expired token string as an ErrorState; equals and hashCode depend only on expiredToken,
 * so two instances holding the same string compare equal and hash alike.
 */
package app.alvafen

import app.valranor.contract.ErrorState

class RecycleExpiredSaToken(val expiredToken: String) : ErrorState() {
    override fun toString(): String {
        return "RecycleExpiredSaToken(expiredToken=$expiredToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecycleExpiredSaToken) {
            return false
        }
        if (expiredToken != other.expiredToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return expiredToken.hashCode()
    }
}
