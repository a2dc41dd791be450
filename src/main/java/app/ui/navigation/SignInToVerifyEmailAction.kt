/*
 * Navigation action from sign-in to passwordless email verification, carrying the non-null email
 * under the key "email".
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class SignInToVerifyEmailAction(
    val email: String
): NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    /**
     * Unlike the reset action, actionId is assigned once at construction rather than computed on
     * each read.
     */
    override val actionId: Int = R.id.signInFragment_to_verifyEmailPasswordlessLogin

    override fun toString(): String = "SignInFragmentToVerifyEmailPasswordlessLogin(email=$email)"
}
