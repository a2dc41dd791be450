/*
 * Defines the FeatureKey named wifi_checkup_url and exposes a shared instance as INSTANCE, built
 * once during class initialization.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class WifiCheckupUrlKey extends FeatureKey {
    public static final WifiCheckupUrlKey INSTANCE;
    static {
        WifiCheckupUrlKey wifiCheckupUrlKey = new WifiCheckupUrlKey();
        INSTANCE = wifiCheckupUrlKey;
    }
    public WifiCheckupUrlKey() {
        super("wifi_checkup_url");
    }
}
