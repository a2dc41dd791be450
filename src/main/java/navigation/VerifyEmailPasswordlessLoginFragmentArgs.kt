/*
 * Passes the address the passwordless sign-in link went to through a Bundle under the key "email".
 * fromBundle requires both the key and a non-null value.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the passwordless sign-in "check your email" screen: the address the link went to. */
data class VerifyEmailPasswordlessLoginFragmentArgs(
    val email: String
) : NavArgs {

    /**
     * Writes the single key that fromBundle checks for.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailPasswordlessLoginFragmentArgs {
            bundle.classLoader = VerifyEmailPasswordlessLoginFragmentArgs::class.java.classLoader
            // require throws IllegalArgumentException, the same exception type as the null check
            // below.
            require(bundle.containsKey("email")) {
                "Required argument \"email\" is missing and does not have an android:defaultValue"
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return VerifyEmailPasswordlessLoginFragmentArgs(email)
        }
    }
}
