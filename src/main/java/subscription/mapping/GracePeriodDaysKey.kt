package subscription.mapping

import app.tracking.FeatureKey

/** Cloud configuration: how many days a membership stays usable after it lapses. */
object GracePeriodDaysKey : FeatureKey("membership_grace_period_days")
