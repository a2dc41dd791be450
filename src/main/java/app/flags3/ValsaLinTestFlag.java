/*
 * Feature key with the name "device_speed_test_enabled", shared through its static INSTANCE.
 */
package app.flags3;

import app.tracking.FeatureKey;

public final class ValsaLinTestFlag extends FeatureKey {

    public static final ValsaLinTestFlag INSTANCE = new ValsaLinTestFlag();

    public ValsaLinTestFlag() {
        super("device_speed_test_enabled");
    }
}
