/*
 * Defines the FeatureKey named reboot_modem_enabled and exposes the single instance built at class
 * initialization as INSTANCE for callers.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class RebootModemEnabledKey extends FeatureKey {
    public static final RebootModemEnabledKey INSTANCE;
    static {
        RebootModemEnabledKey rebootModemEnabledKey = new RebootModemEnabledKey();
        INSTANCE = rebootModemEnabledKey;
    }
    public RebootModemEnabledKey() {
        super("reboot_modem_enabled");
    }
}
