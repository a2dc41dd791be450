package featureflags

import app.tracking.FeatureKey

/** The onboarding's cloud configuration keys, read by the placement tips repository. */
object BleFeatures {
    val PLACEMENT_TIPS: FeatureKey = object : FeatureKey("PLACEMENT_TIPS") {}
}
