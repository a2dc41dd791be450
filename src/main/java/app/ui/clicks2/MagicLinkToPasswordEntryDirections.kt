/*
 * Describes the navigation action from the magic-link screen to password entry, packing email and
 * hasMagicLinkOption into a Bundle.
 */
package app.ui.clicks2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class MagicLinkToPasswordEntryDirections private constructor(
    val email: String,
    val hasMagicLinkOption: Boolean
): NavDirections {

    /**
     * The only public constructor fixes hasMagicLinkOption to true, because the primary
     * constructor is private.
     */
    constructor(email: String) : this(email, true)

    override val actionId: Int = R.id.magicLinkAuthenticationFragment_to_PasswordEntryAuthenticationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
                putString("email", this@MagicLinkToPasswordEntryDirections.email)

                putBoolean("hasMagicLinkOption",
                    this@MagicLinkToPasswordEntryDirections.hasMagicLinkOption)

        }

    override fun toString(): String =
        "MagicLinkAuthenticationFragmentToPasswordEntryAuthenticationFragment(email=$email, hasMagicLinkOption=$hasMagicLinkOption)"
}
