package homenavigation;

import androidx.navigation.NavController;

import app.common.destination.NavigationDestination;

import com.plumewifi.plume.R;

import navigation.NavigationActions;

/**
 * Stateless route from the home screen to the ISP network usage details screen.
 */
public final class HomeToSolmeLioUsageNavigation implements NavigationDestination {
    public static final HomeToSolmeLioUsageNavigation INSTANCE = new HomeToSolmeLioUsageNavigation();

    @Override // app.common.destination.NavigationDestination
    public final void navigate(NavController navController) {
        // The navController string names the argument, for a null check inside the helper.
        NavigationActions.navigate(navController, "navController", R.id.homeFragment_to_solmeLioUsageDetailsFragment);
    }
}
