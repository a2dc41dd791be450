/*
 * Defines the FeatureKey named monthly_usage_url and keeps a shared instance in INSTANCE, created
 * once when the class initializes.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class MonthlyUsageUrlKey extends FeatureKey {
    public static final MonthlyUsageUrlKey INSTANCE;
    static {
        MonthlyUsageUrlKey monthlyUsageUrlKey = new MonthlyUsageUrlKey();
        INSTANCE = monthlyUsageUrlKey;
    }
    public MonthlyUsageUrlKey() {
        super("monthly_usage_url");
    }
}
