/*
 * Moves the password entry screen's email and magic-link flag through a Bundle. toBundle and
 * fromBundle share the keys "email" and "hasMagicLinkOption", and fromBundle rejects a bundle that
 * lacks either one.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the password entry screen: the email being signed in and whether the magic-link
 * option is offered. Both are required.
 */
data class PasswordEntryAuthenticationFragmentArgs(
    val email: String,
    val hasMagicLinkOption: Boolean
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putBoolean("hasMagicLinkOption", hasMagicLinkOption)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordEntryAuthenticationFragmentArgs {
            bundle.setClassLoader(PasswordEntryAuthenticationFragmentArgs::class.java.classLoader)
            // A key that is present but holds null is reported apart from a missing key; both
            // cases throw IllegalArgumentException.
            val email = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // This check is needed because getBoolean returns false for a missing key, which would
            // quietly turn the magic-link option off.
            if (!bundle.containsKey("hasMagicLinkOption")) {
                throw IllegalArgumentException("Required argument \"hasMagicLinkOption\" is missing and does not have an android:defaultValue")
            }
            return PasswordEntryAuthenticationFragmentArgs(email, bundle.getBoolean("hasMagicLinkOption"))
        }
    }
}
