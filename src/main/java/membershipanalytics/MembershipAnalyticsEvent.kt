package membershipanalytics

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

/**
 * Analytics events of the membership screens; the initial subscription ones share one name and
 * differ by their "action" property.
 */
sealed class MembershipAnalyticsEvent(override val name: String) : AnalyticsEvent {

    sealed class InitialSubscription : MembershipAnalyticsEvent("Initial Subscription - Tap") {

        object IncompletePaymentDismissed : InitialSubscription() {
            override fun properties() =
                EventProperties(
                    Pair("action", "incomplete_payment_dismissed")
                )
        }

        data class SubscribeTapped(val plan: String) : InitialSubscription() {
            override fun properties() =
                EventProperties(
                    Pair("action", "subscribe"),
                    Pair("plan", plan)
                )
        }
    }
}
