/*
 * A single shared FeatureKey carrying the key string hide_onboarding_interactive_tips, which
 * callers reach through INSTANCE.
 */
package app.onboarding.ble;

import app.tracking.FeatureKey;

public final class HideOnboardingTipsFlag extends FeatureKey {
   public static final HideOnboardingTipsFlag INSTANCE = new HideOnboardingTipsFlag();

   public HideOnboardingTipsFlag() {
      super("hide_onboarding_interactive_tips");
   }
}
