package app.registration.config

import app.tracking.FeatureKey

/**
 * Cloud configuration keys of account registration (the flag names RegistrationConfigProvider
 * reports).
 */
object RegistrationEnabledFeature : FeatureKey("registration_enabled")

object RegistrationUrlFeature : FeatureKey("registration_url")

object UsePartnerRegistrationUrlFeature : FeatureKey("use_partner_registration_url")
