/*
 * Asks the retail-to-business migration view model to fetch migration status whenever navigation
 * reaches the home destination, so each return to home refetches; other destinations do nothing.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galdenix.residential.ui.main.MainActivity
import com.plumewifi.plume.R.id as ViewIds

class HomeDestinationRefreshListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == ViewIds.homeFragment) {
            activity.retailToBusinessMigrationViewModel.fetchRetailToBusinessMigrationStatus()
        }
    }
}
