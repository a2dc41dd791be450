/*
 * A singleton FeatureKey built with the name add_pod_enabled. It has no state of its own.
 */
package app.pods.flags;

import app.tracking.FeatureKey;

public final class AddPodEnabledFlag extends FeatureKey {
    public static final AddPodEnabledFlag INSTANCE = new AddPodEnabledFlag();

    public AddPodEnabledFlag() {
        super("add_pod_enabled");
    }
}
