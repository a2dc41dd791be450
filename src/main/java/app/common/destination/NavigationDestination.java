package app.common.destination;

import androidx.navigation.NavController;

/**
 * A target the app can navigate to through a NavController.
 */
public interface NavigationDestination {
    /**
     * Perform the navigation operation to the destination.
     *
     * @param navController The NavController to use for navigation.
     */
    void navigate(NavController navController);
}
