/*
 * Navigation destination that opens the privacy policy screen by passing generated directions to
 * the given NavController.
 */
package app.navigation9

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.legal.PrivacyPolicyDirections

object PrivacyPolicyNavigator : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigate(PrivacyPolicyDirections())
    }
}
