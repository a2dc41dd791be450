/*
 * Navigation action from the NamePriroVan screen to the adapt settings screen that carries a tab
 * position and an auto-share flag. getId returns the fixed action id, and getArguments packs both
 * values into a new Bundle. Equality and hashing depend only on those two values.
 */
package lanvovia;

import android.os.Bundle;
import app.navigation6.ArgumentsProvider;

import com.plumewifi.plume.R;

public final class NamePriroVanToAdaptSettingsAction implements ArgumentsProvider {
    public final boolean autoShareHomeWifiFirstPassword;
    public final int selectedTabPosition;
    public final int actionId;

    /**
     * Defaults to the first tab, 0, with auto-share off.
     */
    public NamePriroVanToAdaptSettingsAction() {
        this.selectedTabPosition = 0;
        this.autoShareHomeWifiFirstPassword = false;
        this.actionId = R.id.namePriroVanFragment_to_adaptSettingsFragment;
    }

    public NamePriroVanToAdaptSettingsAction(int selectedTabPosition, boolean autoShareHomeWifiFirstPassword) {
        this.selectedTabPosition = selectedTabPosition;
        this.autoShareHomeWifiFirstPassword = autoShareHomeWifiFirstPassword;
        this.actionId = R.id.namePriroVanFragment_to_adaptSettingsFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamePriroVanToAdaptSettingsAction)) {
            return false;
        }
        NamePriroVanToAdaptSettingsAction other = (NamePriroVanToAdaptSettingsAction) obj;
        // actionId is left out because both constructors set it to the same resource id.
        return this.selectedTabPosition == other.selectedTabPosition && this.autoShareHomeWifiFirstPassword == other.autoShareHomeWifiFirstPassword;
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers may modify it without affecting this
        // action.
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTabPosition", this.selectedTabPosition);
        bundle.putBoolean("autoShareHomeWifiFirstPassword", this.autoShareHomeWifiFirstPassword);
        return bundle;
    }

    public final int hashCode() {
        // Example: tab 2 with auto-share on gives 2 * 31 + 1 = 63; with auto-share off, 62.
        int hashCode = Integer.hashCode(this.selectedTabPosition) * 31;
        return hashCode + (this.autoShareHomeWifiFirstPassword ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("NamePriroVanFragmentToAdaptSettingsFragment(selectedTabPosition=");
        builder.append(this.selectedTabPosition);
        builder.append(", autoShareHomeWifiFirstPassword=");
        return builder.append(this.autoShareHomeWifiFirstPassword).append(')').toString();
    }
}
