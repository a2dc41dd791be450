package featureflags

import app.tracking.FeatureKey

/** Cloud configuration keys read by the people screen's data. */
object AiSecurityEnabledFlag : FeatureKey("ai_security_enabled")

object PeopleAtHomeEnabledFlag : FeatureKey("people_at_home_enabled")
