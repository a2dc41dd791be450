/*
 * Rebuilds the email-entry screen's typed arguments from a navigation Bundle.
 */
package app.ui.navigation

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class EmailEntryAuthenticationFragmentArgs(
    val email: String? = ""
) : NavArgs {
    @Suppress("unused", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailEntryAuthenticationFragmentArgs {
            bundle.setClassLoader(EmailEntryAuthenticationFragmentArgs::class.java.classLoader)
            var arguments_email: String? = ""
            // An absent key keeps the default empty string, while a key stored with a null value
            // yields a null email.
            if (bundle.containsKey("email")) {
                arguments_email = bundle.getString("email")
            }
            return EmailEntryAuthenticationFragmentArgs(arguments_email)
        }
    }
}
