package cloud

import app.tracking.FeatureKey

/** Cloud configuration values read by the location data path. */
object CloudConfigKey {
    object UNIVERSAL_LINK : FeatureKey("universal_link")
    object CUSTOM_DEVICE_TYPING : FeatureKey("custom_device_typing")
}
