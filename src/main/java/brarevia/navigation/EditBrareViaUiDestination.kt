/*
 * A navigation destination that opens the add/edit screen for an existing entry by passing that
 * entry's MAC address along.
 */
package brarevia.navigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination

data class EditBrareViaUiDestination(
    val macAddress: String
) : NavigationDestination {
    override fun navigate(navController: NavController) {
        navController.navigate(ActionBrareViaFragmentToAddEditBrareViaFragment(macAddress))
    }
}
