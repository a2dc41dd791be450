/*
 * Defines the FeatureKey named privacy_choices_enabled; INSTANCE holds the one object built during
 * class initialization, though the public constructor allows more.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class PrivacyChoicesEnabledKey extends FeatureKey {
    public static final PrivacyChoicesEnabledKey INSTANCE;
    static {
        PrivacyChoicesEnabledKey privacyChoicesEnabledKey = new PrivacyChoicesEnabledKey();
        INSTANCE = privacyChoicesEnabledKey;
    }
    public PrivacyChoicesEnabledKey() {
        super("privacy_choices_enabled");
    }
}
