/*
 * Defines the FeatureKey named give_feedback_enabled and exposes the single instance built at
 * class initialization as INSTANCE for callers.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class GiveFeedbackEnabledKey extends FeatureKey {
    public static final GiveFeedbackEnabledKey INSTANCE;
    static {
        GiveFeedbackEnabledKey giveFeedbackEnabledKey = new GiveFeedbackEnabledKey();
        INSTANCE = giveFeedbackEnabledKey;
    }
    public GiveFeedbackEnabledKey() {
        super("give_feedback_enabled");
    }
}
