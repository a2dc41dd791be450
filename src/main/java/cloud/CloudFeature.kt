package cloud

import app.tracking.FeatureKey

/** Cloud configuration switches read by the location data path. */
object CloudFeature {
    object LOCATION_SYNC : FeatureKey("location_sync_enabled")
    object BASIC_MODE : FeatureKey("basic_mode_enabled")
}
