/*
 * FeatureKey bound to the string "upgrade_speed_url"; INSTANCE offers a shared copy.
 */
package app.flags;

import app.tracking.FeatureKey;

public final class UpgradeSpeedUrlFlag extends FeatureKey {

    public static final UpgradeSpeedUrlFlag INSTANCE = new UpgradeSpeedUrlFlag();

    public UpgradeSpeedUrlFlag() {
        super("upgrade_speed_url");
    }
}
