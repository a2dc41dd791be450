/*
 * Defines the FeatureKey named privacy_choices_url and exposes a shared instance as INSTANCE,
 * built once during class initialization for reuse.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class PrivacyChoicesUrlKey extends FeatureKey {
    public static final PrivacyChoicesUrlKey INSTANCE;
    static {
        PrivacyChoicesUrlKey privacyChoicesUrlKey = new PrivacyChoicesUrlKey();
        INSTANCE = privacyChoicesUrlKey;
    }
    public PrivacyChoicesUrlKey() {
        super("privacy_choices_url");
    }
}
