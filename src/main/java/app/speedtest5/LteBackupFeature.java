/*
 * A shared singleton feature key whose name string is "lte_enabled".
 */
package app.speedtest5;

import app.tracking.FeatureKey;

public final class LteBackupFeature extends FeatureKey {
    public static final LteBackupFeature INSTANCE = new LteBackupFeature();

    public LteBackupFeature() {
        super("lte_enabled");
    }
}
