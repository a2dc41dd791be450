/*
 * Builds sign-in navigation arguments from a Bundle, defaulting email to empty and password to
 * null when their keys are absent.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val email: String = "",
    val password: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents with
            // the app's classes.
            bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
            val email: String
            // An email key that is present but null is rejected, while a missing one becomes
            // empty; password has no such check and may be null either way.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                email = ""
            }
            return SignInFragmentArgs(
                email, if (bundle.containsKey("password")) bundle.getString("password") else null
            )
        }
    }
}
