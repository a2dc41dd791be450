/*
 * Describes one navigation from the home screen to the adapt settings screen. It holds a fixed
 * action id, a selected tab position and an auto-share flag, and getArguments packs the last two
 * into a Bundle. Equality and hashing use only those two argument fields, since the action id is
 * the same constant for every instance.
 */
package app.home.navigation;

import android.os.Bundle;
import app.navigation6.ArgumentsProvider;

import com.plumewifi.plume.R;

public final class HomeToAdaptSettingsAction implements ArgumentsProvider {
    public final int actionId = R.id.homeFragment_to_adaptSettingsFragment;
    public final int selectedTabPosition;
    public final boolean autoShareHomeWifiFirstPassword;

    /**
     * Defaults: the first tab (position 0) with auto-share off.
     */
    public HomeToAdaptSettingsAction() {
        this.selectedTabPosition = 0;
        this.autoShareHomeWifiFirstPassword = false;
    }

    public HomeToAdaptSettingsAction(int selectedTabPosition, boolean autoShareHomeWifiFirstPassword) {
        this.selectedTabPosition = selectedTabPosition;
        this.autoShareHomeWifiFirstPassword = autoShareHomeWifiFirstPassword;
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeToAdaptSettingsAction)) {
            return false;
        }
        HomeToAdaptSettingsAction settingsAction = (HomeToAdaptSettingsAction) obj;
        return this.selectedTabPosition == settingsAction.selectedTabPosition && this.autoShareHomeWifiFirstPassword == settingsAction.autoShareHomeWifiFirstPassword;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key strings are part of the argument contract: a reader that looks up another name
        // gets the Bundle default (0 or false) instead.
        bundle.putInt("selectedTabPosition", this.selectedTabPosition);
        bundle.putBoolean("autoShareHomeWifiFirstPassword", this.autoShareHomeWifiFirstPassword);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: position 2 with auto-share on gives 2*31+1 = 63.
        return (Integer.hashCode(this.selectedTabPosition) * 31) + (this.autoShareHomeWifiFirstPassword ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeFragmentToAdaptSettingsFragment(selectedTabPosition=");
        builder.append(this.selectedTabPosition);
        builder.append(", autoShareHomeWifiFirstPassword=");
        return builder.append(this.autoShareHomeWifiFirstPassword).append(')').toString();
    }
}
