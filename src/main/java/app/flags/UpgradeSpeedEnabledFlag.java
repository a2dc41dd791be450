/*
 * FeatureKey bound to the string "upgrade_speed_enabled"; INSTANCE offers a shared ready-made
 * copy.
 */
package app.flags;

import app.tracking.FeatureKey;

public final class UpgradeSpeedEnabledFlag extends FeatureKey {

    public static final UpgradeSpeedEnabledFlag INSTANCE = new UpgradeSpeedEnabledFlag();

    public UpgradeSpeedEnabledFlag() {
        super("upgrade_speed_enabled");
    }
}
