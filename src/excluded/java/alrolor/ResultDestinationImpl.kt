/*
 * Leaves the authentication flow for the launch screen through generated directions, asking for an
 * external launch and passing no checkout token.
 */
package alrolor

import androidx.navigation.NavController
import authentication.AuthenticationDirections
import signup.ResultDestination

class ResultDestinationImpl : ResultDestination {
    override fun navigate(navController: NavController) {
        navController.navigate(
            AuthenticationDirections.AuthenticationToLaunchFragment(
                launchExternally = true,
                deviceToCheckoutToken = null
            )
        )
    }
}
