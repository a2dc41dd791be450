/*
 * Defines the FeatureKey named wifi_checkup_enabled and exposes the single instance built at class
 * initialization as INSTANCE for callers.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class WifiCheckupEnabledKey extends FeatureKey {
    public static final WifiCheckupEnabledKey INSTANCE;
    static {
        WifiCheckupEnabledKey wifiCheckupEnabledKey = new WifiCheckupEnabledKey();
        INSTANCE = wifiCheckupEnabledKey;
    }
    public WifiCheckupEnabledKey() {
        super("wifi_checkup_enabled");
    }
}
