/*
 * Singleton feature key whose FeatureKey identifier is the string subscription_enabled.
 */
package app.speedtest2;

import app.tracking.FeatureKey;

public final class SubscriptionEnabledKey extends FeatureKey {
    public final static SubscriptionEnabledKey instance = new SubscriptionEnabledKey();

    public SubscriptionEnabledKey() {
        super("subscription_enabled");
    }
}
