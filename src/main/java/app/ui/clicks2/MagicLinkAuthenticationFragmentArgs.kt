/*
 * Holds the magic-link screen's arguments and rebuilds them from a navigation Bundle.
 */
package app.ui.clicks2

import android.os.Bundle
import androidx.navigation.NavArgs

data class MagicLinkAuthenticationFragmentArgs(
    val email: String,
    val hasEmailAndPasswordOption: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagicLinkAuthenticationFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(MagicLinkAuthenticationFragmentArgs::class.java.classLoader)
            // A missing email key throws here, and a key that is present but holds null throws
            // below with a different message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return MagicLinkAuthenticationFragmentArgs(
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value."),
                hasEmailAndPasswordOption = if (bundle.containsKey("hasEmailAndPasswordOption")) {
                    bundle.getBoolean("hasEmailAndPasswordOption")
                } else {
                    false
                }
            )
        }
    }
}
