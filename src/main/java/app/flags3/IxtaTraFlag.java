/*
 * Feature key with the name "iot_onboarding_enabled", shared through one INSTANCE.
 */
package app.flags3;

import app.tracking.FeatureKey;

public final class IxtaTraFlag extends FeatureKey {

    public static final IxtaTraFlag INSTANCE = new IxtaTraFlag();

    public IxtaTraFlag() {
        super("iot_onboarding_enabled");
    }
}
