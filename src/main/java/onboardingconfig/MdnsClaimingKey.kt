package onboardingconfig

import app.tracking.FeatureKey

/** Cloud configuration flag that offers claiming a gateway found over mDNS. */
object MdnsClaimingKey : FeatureKey("mdns_claiming_enabled")
