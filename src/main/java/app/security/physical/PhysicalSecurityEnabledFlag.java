/*
 * Singleton feature key that hands the identifier physical_security_enabled to the FeatureKey
 * constructor.
 */
package app.security.physical;

import app.tracking.FeatureKey;

public final class PhysicalSecurityEnabledFlag extends FeatureKey {
    public static final PhysicalSecurityEnabledFlag instance = new PhysicalSecurityEnabledFlag();

    public PhysicalSecurityEnabledFlag() {
        super("physical_security_enabled");
    }
}
