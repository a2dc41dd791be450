/*
 * Moves the confirmation screen's email through a navigation Bundle under the key "email":
 * toBundle writes it, fromBundle reads it back and throws IllegalArgumentException when the key is
 * absent or null.
 */
package app.ui.actions2

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the reset-password confirmation screen: the address the reset email went to. */
data class ResetPasswordConfirmationArgs(
    val email: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordConfirmationArgs {
            bundle.classLoader = ResetPasswordConfirmationArgs::class.java.classLoader
            require(bundle.containsKey("email")) {
                "Required argument \"email\" is missing and does not have an android:defaultValue"
            }
            // The key can exist yet hold null, which containsKey alone does not catch.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return ResetPasswordConfirmationArgs(email)
        }
    }
}
