/*
 * Stateless navigation destination, shared through one static instance, that asks
 * NavigationActions to follow one fixed action id on the NavController it is given.
 */
package brarevia.navigation;

import androidx.navigation.NavController;

import app.auth.navigation.NavigationActions;
import app.common.destination.NavigationDestination;

import com.plumewifi.plume.R;

public final class BrareViaDeviceNavigation implements NavigationDestination {
    public static final BrareViaDeviceNavigation instance = new BrareViaDeviceNavigation();

    @Override
    public final void navigate(NavController navController) {
        NavigationActions.INSTANCE.navigateTo(navController, R.id.action_brareViaFragment_to_deviceForBrareViaFragment);
    }
}
