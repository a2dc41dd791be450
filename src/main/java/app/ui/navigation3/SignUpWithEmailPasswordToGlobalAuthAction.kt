/*
 * Navigation action to the global auth destination. Its only argument, email, goes into a Bundle
 * that is rebuilt on every read of arguments.
 */
package app.ui.navigation3

import android.os.Bundle
import com.plumewifi.plume.R

data class SignUpWithEmailPasswordToGlobalAuthAction(val email: String) : androidx.navigation.NavDirections {
    val id = R.id.signUpWithEmailPassword_to_globalAuth

    override val actionId: Int get() = id

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
        }

    override fun toString(): String =
        "SignUpWithEmailPasswordToGlobalAuth(email=$email)"
}
