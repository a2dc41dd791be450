/*
 * Navigation action to sign-in with an email and an optional password. When password is null, the
 * key is still written to the Bundle with a null value, so it is present rather than absent.
 */
package app.ui.navigation3

import android.os.Bundle
import com.plumewifi.plume.R

data class SignUpWithEmailPasswordToSignInAction(
    val email: String,
    val password: String?
) : androidx.navigation.NavDirections {
    val id = R.id.signUpWithEmailPasswordFragment_to_signInFragment

    override val actionId: Int get() = id

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putString("password", password)
        }

    override fun toString(): String =
        "SignUpWithEmailPasswordFragmentToSignInFragment(email=$email, password=$password)"
}
