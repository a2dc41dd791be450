/*
 * Holds the required email argument of the sign-in password screen and rebuilds it from a
 * navigation bundle.
 */
package app.listeners3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the sign-in password screen: the email entered on the email screen (required).
 */
data class SignInEnterPasswordArgs(val email: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInEnterPasswordArgs {
            // Lets the bundle unparcel its contents with this app's classes.
            bundle.setClassLoader(SignInEnterPasswordArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                // A missing key and a key holding null fail with separate messages.
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return SignInEnterPasswordArgs(email)
        }
    }
}
