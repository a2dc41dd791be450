/*
 * Navigation action toward the adapt settings screen that carries a selected tab position and an
 * auto-share flag. getId returns a fixed action resource id, and getArguments packs both values
 * into a Bundle under keys equal to the field names. Equality and hashing use only those two
 * values.
 */
package app.wifi;

import android.os.Bundle;

import app.navigation6.ArgumentsProvider;

import com.plumewifi.plume.R;

public final class NameSecondaryWifiToAdaptSettingsAction implements ArgumentsProvider {

    public final int selectedTabPosition;
    public final boolean autoShareHomeWifiFirstPassword;
    /**
     * Both constructors set the same resource id, so it takes no part in equality or hashing.
     */
    public final int actionId;

    @Override
    public String toString() {
        return "ActionNameSecondaryWifiFragmentToAdaptSettingsFragment(" +
                "selectedTabPosition=" + selectedTabPosition +
                ", autoShareHomeWifiFirstPassword=" + autoShareHomeWifiFirstPassword + ')';
    }

    public NameSecondaryWifiToAdaptSettingsAction(int tab, boolean autoShare) {
        this.selectedTabPosition = tab;
        this.autoShareHomeWifiFirstPassword = autoShare;
        this.actionId = R.id.action_nameSecondaryWifiFragment_to_adaptSettingsFragment;
    }

    /**
     * The no-argument form means tab 0 with auto-share off.
     */
    public NameSecondaryWifiToAdaptSettingsAction() {
        this.selectedTabPosition = 0;
        this.autoShareHomeWifiFirstPassword = false;
        this.actionId = R.id.action_nameSecondaryWifiFragment_to_adaptSettingsFragment;
    }

    @Override
    public int getId() {
        return this.actionId;
    }

    /**
     * Only the two arguments are compared, because actionId is the same for every instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NameSecondaryWifiToAdaptSettingsAction)) {
            return false;
        } else {
            NameSecondaryWifiToAdaptSettingsAction that = (NameSecondaryWifiToAdaptSettingsAction)other;
            if (this.selectedTabPosition != that.selectedTabPosition) {
                return false;
            } else {
                return this.autoShareHomeWifiFirstPassword == that.autoShareHomeWifiFirstPassword;
            }
        }
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller changing it does not affect this action
        // or later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTabPosition", this.selectedTabPosition);
        bundle.putBoolean("autoShareHomeWifiFirstPassword", this.autoShareHomeWifiFirstPassword);
        return bundle;
    }

    @Override
    public int hashCode() {
        // The hash is tab*31 plus 1 when auto-share is on: tab 2 with auto-share gives 63, and
        // without it gives 62.
        int result = Integer.hashCode(this.selectedTabPosition);
        int flag = this.autoShareHomeWifiFirstPassword ? 1 : 0;
        return result * 31 + (flag != 0 ? 1 : flag);
    }
}
