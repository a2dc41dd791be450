package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/** From password entry to the magic-link screen for the same email (the password option stays offered). */
data class PasswordEntryToMagicLinkAuthenticationNavDirections(
    val email: String
) : NavDirections {
    override val actionId: Int get() = R.id.passwordEntryAuthenticationFragment_to_magicLinkAuthenticationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putBoolean("hasEmailAndPasswordOption", true)
        }
}
