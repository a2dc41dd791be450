package subscriptionfeature

import app.tracking.FeatureKey

/** Cloud configuration switch of offering the membership purchase. */
object PurchaseFeature {
    object MembershipGate : FeatureKey("membership_gate_enabled")
}
