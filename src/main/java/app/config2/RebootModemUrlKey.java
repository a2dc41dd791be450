/*
 * Defines the FeatureKey named reboot_modem_url and keeps a shared instance in INSTANCE, created
 * once when the class initializes.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class RebootModemUrlKey extends FeatureKey {
    public static final RebootModemUrlKey INSTANCE;
    static {
        RebootModemUrlKey rebootModemUrlKey = new RebootModemUrlKey();
        INSTANCE = rebootModemUrlKey;
    }
    public RebootModemUrlKey() {
        super("reboot_modem_url");
    }
}
