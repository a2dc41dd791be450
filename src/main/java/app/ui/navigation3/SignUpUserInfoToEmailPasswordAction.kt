/*
 * Navigation action from the user-info sign-up screen to the email/password screen, carrying the
 * user name and avatar id as string arguments.
 */
package app.ui.navigation3

import android.os.Bundle
import com.plumewifi.plume.R

data class SignUpUserInfoToEmailPasswordAction(
    val userName: String,
    val profileAvatarId: String
) : androidx.navigation.NavDirections {
    val id = R.id.signUpUserInfoFragment_To_SignUpWithEmailPasswordFragment

    override val actionId: Int get() = id

    /**
     * A new Bundle is built on each read. Its keys match the ones
     * SignupWithEmailPasswordArgs.fromBundle requires.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("userName", userName)
            putString("profileAvatarId", profileAvatarId)
        }

    override fun toString(): String =
        "SignUpUserInfoFragmentToSignUpWithEmailPasswordFragment(userName=$userName, profileAvatarId=$profileAvatarId)"
}
