package analyticsevents

import analytics.AnalyticsEvent

/**
 * Screen-view events of the app's pages.
 */
object AnalyticsEvents {

    object PageEvents {

        sealed class TermsPageEvents(override val name: String) : AnalyticsEvent {

            object TERMS_AND_CONDITIONS : TermsPageEvents("Terms and conditions - View - Screen")
        }
    }
}
