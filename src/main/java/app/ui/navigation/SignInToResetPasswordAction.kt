/*
 * Navigation action from sign-in to the reset password screen, carrying a nullable email under the
 * key "email".
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class SignInToResetPasswordAction(val email: String?): NavDirections {
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read of arguments, and a null email is stored as a
            // null string value.
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override val actionId: Int
        get() = R.id.signInFragment_to_resetPasswordFragment

    override fun toString(): String = "SignInFragmentToResetPasswordFragment(email=$email)"
}
