/*
 * Stateless navigation destination, shared through INSTANCE, that moves the given NavController
 * along one fixed action.
 */
package app.navigation8;

import androidx.navigation.NavController;

import app.common.destination.NavigationDestination;


import com.plumewifi.plume.R;

public final class MotionLegendNavigator implements NavigationDestination {
	public static final MotionLegendNavigator INSTANCE = new MotionLegendNavigator();

	@Override
	public final void navigate(NavController navController) {
		// NavController resolves the action from its current destination and fails if that
		// destination does not define it.
		navController.navigate(R.id.action_meldaRoFragment_to_motionEventLegendDetailsSheet);
	}

}
