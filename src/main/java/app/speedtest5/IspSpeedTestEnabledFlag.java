/*
 * A shared singleton feature key whose name string is "isp_speed_test_enabled".
 */
package app.speedtest5;

import app.tracking.FeatureKey;

public final class IspSpeedTestEnabledFlag extends FeatureKey {
    public static final IspSpeedTestEnabledFlag INSTANCE = new IspSpeedTestEnabledFlag();

    public IspSpeedTestEnabledFlag() {
        super("isp_speed_test_enabled");
    }
}
