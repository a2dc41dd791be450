package app.signin2

import android.os.Bundle
import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import com.plumewifi.plume.R

/** After a successful sign-in: back to the launch screen, told the login succeeded, which routes on to home or setup. */
class SignInCompleteDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigate(
            R.id.globalAction_to_launchFragment,
            Bundle().apply { putBoolean("loginSuccessful", true) }
        )
    }
}
