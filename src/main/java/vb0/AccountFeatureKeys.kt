package vb0

import app.tracking.FeatureKey

/** Remote configuration keys of the account settings. */
object PartnerManageableFeature : FeatureKey("partner_manage_account_enabled")

object AccountUrlConfiguration : FeatureKey("manage_account_url")

object InactiveSessionFeature : FeatureKey("inactive_session_enabled")
