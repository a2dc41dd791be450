package app.garderio;

import app.tracking.FeatureKey;

/**
 * Feature key for garderio; the shared INSTANCE avoids creating copies.
 */
public final class GarderioEnabledFlag extends FeatureKey {
    public static final GarderioEnabledFlag INSTANCE = new GarderioEnabledFlag();

    public GarderioEnabledFlag() {
        super("garderio_enabled");
    }
}
