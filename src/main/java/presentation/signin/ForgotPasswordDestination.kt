package presentation.signin

import android.os.Bundle
import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import com.plumewifi.plume.R

/** From password entry to resetting the password of the email last given to [forgotPassword]. */
class ForgotPasswordDestination : NavigationDestination {
    private var email: String? = null

    fun forgotPassword(email: String) {
        this.email = email
    }

    override fun navigate(navController: NavController) {
        navController.navigate(
            R.id.passwordEntryAuthenticationFragment_to_resetPasswordFragment,
            Bundle().apply { putString("email", email) }
        )
    }
}
