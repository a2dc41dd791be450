/*
 * Navigation targets reachable from the advanced settings container. Each is a stateless singleton
 * whose navigate method passes the NavController and one action id from the generated R class to
 * NavigationActions.navigateTo. A caller picks a destination object and calls navigate; because no
 * variant holds data, all of them are shared INSTANCE values.
 */
package settings.ui;

import androidx.navigation.NavController;

import app.auth.navigation.NavigationActions;
import app.common.destination.NavigationDestination;

import com.plumewifi.plume.R;

/**
 * A new destination needs its own subclass and INSTANCE, plus an action id that exists from the
 * container fragment in the navigation graph. NavController rejects an action it cannot resolve
 * from the current destination.
 */
public abstract class AdvancedSettingsDestination implements NavigationDestination {

    public static final class CustomDnsAction extends AdvancedSettingsDestination {
        public static final CustomDnsAction INSTANCE = new CustomDnsAction();

        @Override
        public final void navigate(NavController navController) {
            NavigationActions.INSTANCE.navigateTo(navController, R.id.action_advancedSettingsContainerFragment_to_customDnsFragment);
        }
    }

    public static final class BrareViaAction extends AdvancedSettingsDestination {
        public static final BrareViaAction INSTANCE = new BrareViaAction();

        @Override
        public final void navigate(NavController navController) {
            NavigationActions.INSTANCE.navigateTo(navController, R.id.action_advancedSettingsContainerFragment_to_brareViaFragment);
        }
    }

    public static final class IpSubnetAction extends AdvancedSettingsDestination {
        public static final IpSubnetAction INSTANCE = new IpSubnetAction();

        @Override
        public final void navigate(NavController navController) {
            NavigationActions.INSTANCE.navigateTo(navController, R.id.action_advancedSettingsContainerFragment_to_ipSubnetFragment);
        }
    }

    public static final class NetworkModeAction extends AdvancedSettingsDestination {
        public static final NetworkModeAction INSTANCE = new NetworkModeAction();

        @Override
        public final void navigate(NavController navController) {
            NavigationActions.INSTANCE.navigateTo(navController, R.id.action_advancedSettingsContainerFragment_to_networkModeFragment);
        }
    }
}
