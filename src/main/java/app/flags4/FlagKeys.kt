package app.flags4

import app.data.repository.FeatureFlagKey
import app.tracking.FeatureKey

/** Cloud configuration key of the gateway setup flag read by [FlagRepository]. */
object CloudFlagKey {
    object ENABLED : FeatureKey("gateway_setup_enabled")
}

/** Key of the gateway setup flag persisted on the phone, read by [FlagRepository]. */
object PersistedFlagKey {
    object ENABLED : FeatureFlagKey("isGatewaySetupEnabled", false)
}
