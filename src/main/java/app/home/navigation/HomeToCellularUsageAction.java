/*
 * Describes navigation from the home screen to the cellular network usage details screen, with one
 * boolean, shouldStartSpeedTest, that getArguments passes on in a Bundle. Equality and hashing
 * look only at that flag, because the action id is the same constant for every instance.
 */
package app.home.navigation;

import android.os.Bundle;
import app.navigation6.ArgumentsProvider;

import com.plumewifi.plume.R;

public final class HomeToCellularUsageAction implements ArgumentsProvider {
    public final int actionId = R.id.homeFragment_to_cellularNetworkUsageDetailsFragment;
    public final boolean shouldStartSpeedTest;

    /**
     * The no-argument form leaves the flag false.
     */
    public HomeToCellularUsageAction() {
        this.shouldStartSpeedTest = false;
    }

    public HomeToCellularUsageAction(boolean shouldStartSpeedTest) {
        this.shouldStartSpeedTest = shouldStartSpeedTest;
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
        if (!(obj instanceof HomeToCellularUsageAction)) {
            return false;
        }
        return this.shouldStartSpeedTest == ((HomeToCellularUsageAction) obj).shouldStartSpeedTest;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("shouldStartSpeedTest", this.shouldStartSpeedTest);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Only two hash values are possible, 1 for true and 0 for false, which agrees with equals
        // comparing only the flag.
        return this.shouldStartSpeedTest ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeFragmentToCellularNetworkUsageDetailsFragment(shouldStartSpeedTest=");
        return builder.append(this.shouldStartSpeedTest).append(')').toString();
    }
}
