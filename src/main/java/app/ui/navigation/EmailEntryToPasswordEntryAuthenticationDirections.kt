/*
 * Describes the navigation action from email entry to password sign-in, carrying the email and
 * whether a magic-link option is offered.
 */
package app.ui.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

class EmailEntryToPasswordEntryAuthenticationDirections(
    val email: String,
    val hasMagicLinkOption: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.emailEntryAuthenticationFragment_to_PasswordEntryAuthenticationFragment

    /**
     * Each access creates a fresh Bundle with the keys "email" and "hasMagicLinkOption".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", email)
            result.putBoolean("hasMagicLinkOption", hasMagicLinkOption)
            return result
        }

    override fun toString(): String = "EmailEntryAuthenticationFragmentToPasswordEntryAuthenticationFragment(email=$email, hasMagicLinkOption=$hasMagicLinkOption)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required before the cast on the next line, so that cast cannot
        // fail.
        if (other == null || this::class.java != other::class.java) return false
        other as EmailEntryToPasswordEntryAuthenticationDirections
        if (email != other.email) return false
        if (hasMagicLinkOption != other.hasMagicLinkOption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // The flag adds 1 or 0 after the email hash is scaled by 31, so two instances that differ
        // only in the flag always get different hashes.
        result = 31 * result + if (hasMagicLinkOption) 1 else 0
        return result
    }
}
