package authconfig

import app.tracking.FeatureKey

/** Cloud switches of the enhanced (v2) authentication. */
object EnhancedAuthFeatureConfigKey : FeatureKey("enhanced_auth_enabled")

object ForceAuthWithV2BetaConfigKey : FeatureKey("force_auth_with_v2_beta")

object EnhancedAuthActivateV2SecretConfigKey : FeatureKey("enhanced_auth_activate_v2_secret")
