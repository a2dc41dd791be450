/*
 * Defines the FeatureKey named monthly_subscription_terms_of_sale_link, handing its key string to
 * the FeatureKey constructor and publishing one shared object, created at class initialization,
 * through INSTANCE.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class MonthlySubscriptionTermsOfSaleLinkKey extends FeatureKey {
    public static final MonthlySubscriptionTermsOfSaleLinkKey INSTANCE;
    static {
        MonthlySubscriptionTermsOfSaleLinkKey monthlySubscriptionTermsOfSaleLinkKey = new MonthlySubscriptionTermsOfSaleLinkKey();
        INSTANCE = monthlySubscriptionTermsOfSaleLinkKey;
    }
    public MonthlySubscriptionTermsOfSaleLinkKey() {
        super("monthly_subscription_terms_of_sale_link");
    }
}
