/*
 * Defines the FeatureKey named monthly_usage_enabled and exposes the instance built during class
 * initialization as the shared INSTANCE.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class MonthlyUsageEnabledKey extends FeatureKey {
    public static final MonthlyUsageEnabledKey INSTANCE;
    static {
        MonthlyUsageEnabledKey monthlyUsageEnabledKey = new MonthlyUsageEnabledKey();
        INSTANCE = monthlyUsageEnabledKey;
    }
    public MonthlyUsageEnabledKey() {
        super("monthly_usage_enabled");
    }
}
