/*
 * Defines the FeatureKey named monthly_subscription_support_url, passing that string to the
 * FeatureKey constructor and sharing one instance built at class initialization as INSTANCE.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class MonthlySubscriptionSupportUrlKey extends FeatureKey {
    public static final MonthlySubscriptionSupportUrlKey INSTANCE;
    static {
        MonthlySubscriptionSupportUrlKey monthlySubscriptionSupportUrlKey = new MonthlySubscriptionSupportUrlKey();
        INSTANCE = monthlySubscriptionSupportUrlKey;
    }
    public MonthlySubscriptionSupportUrlKey() {
        super("monthly_subscription_support_url");
    }
}
