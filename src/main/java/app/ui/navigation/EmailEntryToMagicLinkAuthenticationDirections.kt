/*
 * Describes the navigation action from email entry to magic-link sign-in and packs its two
 * arguments into a Bundle. Equality and hashing cover both fields.
 */
package app.ui.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

class EmailEntryToMagicLinkAuthenticationDirections(
    val email: String,
    val hasEmailAndPasswordOption: Boolean,
) : NavDirections {

    override val actionId: Int get() = R.id.emailEntryAuthenticationFragment_to_MagicLinkAuthenticationFragment

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not carry over to
     * the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", email)
            result.putBoolean("hasEmailAndPasswordOption", hasEmailAndPasswordOption)
            return result
        }

    override fun toString(): String = "EmailEntryAuthenticationFragmentToMagicLinkAuthenticationFragment(email=$email, hasEmailAndPasswordOption=$hasEmailAndPasswordOption)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance is never equal.
        if (other == null || this::class.java != other::class.java) return false
        other as EmailEntryToMagicLinkAuthenticationDirections
        if (email != other.email) return false
        if (hasEmailAndPasswordOption != other.hasEmailAndPasswordOption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // For example, email "a" (hash 97) with the flag true gives 31 * 97 + 1 = 3008.
        result = 31 * result + if (hasEmailAndPasswordOption) 1 else 0
        return result
    }
}
