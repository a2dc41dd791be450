package featureflags

import app.tracking.FeatureKey

/** The onboarding's cloud configuration keys (written for the build from the placement tips repository's read). */
object BleFeatures {
    val PLACEMENT_TIPS: FeatureKey = object : FeatureKey("PLACEMENT_TIPS") {}
}
