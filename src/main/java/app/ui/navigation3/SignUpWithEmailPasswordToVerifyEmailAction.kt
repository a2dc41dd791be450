/*
 * Navigation action to the verify-email screen. It carries both email and password as non-null
 * strings, and a fresh Bundle is built on every read of arguments.
 */
package app.ui.navigation3

import android.os.Bundle
import com.plumewifi.plume.R

data class SignUpWithEmailPasswordToVerifyEmailAction(
    val email: String,
    val password: String
) : androidx.navigation.NavDirections {
    val id = R.id.signUpWithEmailPassword_to_verifyEmailFragment

    override val actionId: Int get() = id

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putString("password", password)
        }

    override fun toString(): String =
        "SignUpWithEmailPasswordToVerifyEmailFragment(email=$email, password=$password)"
}
