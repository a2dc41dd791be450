/*
 * Navigation arguments for the action from the node set-up provider screen to BeldaVexFragment,
 * carrying one enableBackNavigation flag that defaults to true. getId gives the fixed action id,
 * and getArguments packs the flag into a new Bundle on each call. Equality and hash depend on the
 * flag alone.
 */
package app.navigation.nodesetup;

import android.os.Bundle;


import com.plumewifi.plume.R;

import app.navigation6.ArgumentsProvider;

public final class SelectNodeSetUpToBeldaVexArgs implements ArgumentsProvider {
    public final int actionId;
    public final boolean enableBackNavigation;

    public SelectNodeSetUpToBeldaVexArgs() {
        this(true);
    }

    public SelectNodeSetUpToBeldaVexArgs(boolean enableBackNavigation) {
        this.enableBackNavigation = enableBackNavigation;
        this.actionId = R.id.selectNodeSetUpProviderFragment_to_beldaVexFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectNodeSetUpToBeldaVexArgs)) return false;
        SelectNodeSetUpToBeldaVexArgs other = (SelectNodeSetUpToBeldaVexArgs) obj;
        if (this.enableBackNavigation != other.enableBackNavigation)
            return false;
        return true;
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag is stored under the key "enableBackNavigation".
        bundle.putBoolean("enableBackNavigation", this.enableBackNavigation);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, which matches equals comparing only the flag.
        boolean value = this.enableBackNavigation;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "SelectNodeSetUpProviderFragmentToBeldaVexFragment(enableBackNavigation=" + this.enableBackNavigation + ')';
    }
}
