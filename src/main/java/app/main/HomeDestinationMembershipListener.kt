/*
 * Asks the membership renewal view model to fetch membership status whenever navigation lands on
 * the home destination, so each return to home triggers a new fetch; other destinations are
 * ignored.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galdenix.residential.ui.main.MainActivity
import com.plumewifi.plume.R.id as ViewIds

class HomeDestinationMembershipListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == ViewIds.homeFragment) {
            activity.membershipRenewalViewModel.onFetchMembershipStatus()
        }
    }
}
