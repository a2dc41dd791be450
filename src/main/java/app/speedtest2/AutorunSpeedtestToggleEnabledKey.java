/*
 * Singleton feature key whose FeatureKey identifier is the string
 * autorun_speedtest_toggle_enabled.
 */
package app.speedtest2;

import app.tracking.FeatureKey;

public final class AutorunSpeedtestToggleEnabledKey extends FeatureKey {
    public final static AutorunSpeedtestToggleEnabledKey instance = new AutorunSpeedtestToggleEnabledKey();

    public AutorunSpeedtestToggleEnabledKey() {
        super("autorun_speedtest_toggle_enabled");
    }
}
