/*
 * A navigation destination that, when invoked, opens the add/edit screen and passes its optional
 * MAC address along.
 */
package app.navigation.brarevia

import androidx.navigation.NavController
import app.common.destination.NavigationDestination

data class NewBrareViaUiDestination(val macAddress: String?) : NavigationDestination {

    /**
     * Wraps the MAC address in the generated directions so it reaches the target fragment as its
     * "macAddress" argument.
     */
    override fun navigate(navController: NavController) {
        navController.navigate(ActionDeviceForBrareViaFragmentToAddEditBrareViaFragment(macAddress))
    }
}
