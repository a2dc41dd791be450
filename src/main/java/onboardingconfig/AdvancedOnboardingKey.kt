package onboardingconfig

import app.tracking.FeatureKey

/** Cloud configuration flag that offers the advanced (Bluetooth) onboarding option. */
object AdvancedOnboardingKey : FeatureKey("advanced_onboarding_enabled")
