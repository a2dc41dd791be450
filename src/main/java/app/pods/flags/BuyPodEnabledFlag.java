/*
 * A singleton FeatureKey built with the name buy_pod_enabled. It has no state of its own.
 */
package app.pods.flags;

import app.tracking.FeatureKey;

public final class BuyPodEnabledFlag extends FeatureKey {
    public static final BuyPodEnabledFlag INSTANCE = new BuyPodEnabledFlag();

    public BuyPodEnabledFlag() {
        super("buy_pod_enabled");
    }
}
