/*
 * Defines the FeatureKey named monthly_subscription_other_terms_link, handing its key string to
 * the FeatureKey constructor and publishing one shared object, created at class initialization,
 * through INSTANCE.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class MonthlySubscriptionOtherTermsLinkKey extends FeatureKey {
    public static final MonthlySubscriptionOtherTermsLinkKey INSTANCE;
    static {
        MonthlySubscriptionOtherTermsLinkKey monthlySubscriptionOtherTermsLinkKey = new MonthlySubscriptionOtherTermsLinkKey();
        INSTANCE = monthlySubscriptionOtherTermsLinkKey;
    }
    public MonthlySubscriptionOtherTermsLinkKey() {
        super("monthly_subscription_other_terms_link");
    }
}
