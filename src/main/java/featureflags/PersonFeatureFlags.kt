package featureflags

import app.tracking.FeatureKey

/** Cloud configuration keys read by the person repository. */
object PersonFeatureFlags {
    val AI_SECURITY: FeatureKey = AiSecurityEnabledFlag
}

/** Cloud configuration key that turns the person details screen on. */
object PersonDetailsFeatureFlags {
    val PERSON_DETAILS: FeatureKey = PersonDetailsEnabledFlag
}

/** The person details screen's switch in the cloud configuration. */
object PersonDetailsEnabledFlag : FeatureKey("person_details_enabled")

/** The cloud configuration's switch for setting up a new person's app access (the device-profile step after the name). */
object AppAccessSetupEnabledFlag : FeatureKey("app_access_setup_enabled")
