/*
 * Carries the new account's email and password between screens as a Bundle. toBundle writes both
 * values under fixed keys and fromBundle reads them back, so the keys in both places must stay
 * identical.
 */
package app.ui.navigation3

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the sign-up "verify your email" screen: the new account's email and password (empty for magic link). */
data class VerifyEmailFragmentArgs(
    val email: String,
    val password: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putString("password", password)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its values with this app's
            // classes.
            bundle.classLoader = VerifyEmailFragmentArgs::class.java.classLoader
            fun required(key: String): String {
                require(bundle.containsKey(key)) {
                    "Required argument \"$key\" is missing and does not have an android:defaultValue"
                }
                return bundle.getString(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // Throws IllegalArgumentException if either key is absent or holds null; an empty
            // string passes.
            return VerifyEmailFragmentArgs(required("email"), required("password"))
        }
    }
}
