package app.navigation8;

import androidx.navigation.NavController;

import app.common.destination.NavigationDestination;

import app.navigation.signin.NavigationHelper;

import com.plumewifi.plume.R;

/**
 * Stateless destination that opens the motion event legend sheet from the Wi-Fi motion screen.
 */
public final class MotionLegendNavigator implements NavigationDestination {
	public static final MotionLegendNavigator INSTANCE = new MotionLegendNavigator();

	@Override
	public final void navigate(NavController navController) {
		// Only works while the Wi-Fi motion fragment is the current destination, since the action
		// starts from it.
		NavigationHelper.navigateTo(navController, "navController", R.id.action_meldaRoFragment_to_motionEventLegendDetailsSheet, navController);
	}

}
