/*
 * Stateless destination that navigates from the home screen to the SolmeLio usage details screen
 * by one action id; NavController throws if that action is not reachable from the current
 * destination.
 */
package homenavigation;

import androidx.navigation.NavController;

import app.common.destination.NavigationDestination;

import com.plumewifi.plume.R;

public final class HomeToSolmeLioUsageNavigation implements NavigationDestination {
    public static final HomeToSolmeLioUsageNavigation INSTANCE = new HomeToSolmeLioUsageNavigation();

    @Override
    public final void navigate(NavController navController) {
        navController.navigate(R.id.homeFragment_to_solmeLioUsageDetailsFragment);
    }
}
