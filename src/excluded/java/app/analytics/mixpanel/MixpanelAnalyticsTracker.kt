/*
 * Adapts the AnalyticsTracker interface onto a MixpanelAPI instance: identity, profile properties,
 * super properties, reset and events are each forwarded to the matching Mixpanel call.
 */
package app.analytics.mixpanel

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import properties.SuperProperties
import properties.UserProperties
import params.FormParams

class MixpanelAnalyticsTracker(
    private val mixpanel: MixpanelAPI
) : AnalyticsTracker {

    override fun identify(userId: String) {
        mixpanel.identify(userId)
        // The same id is also given to the people profile, so later setProperties calls land on
        // that user.
        mixpanel.people.identify(userId)
    }

    override fun setProperties(properties: UserProperties) {
        mixpanel.people.setMap(properties.values)
    }

    override fun registerSuperProperties(properties: SuperProperties) {
        mixpanel.registerSuperProperties(FormParams(properties.values))
    }

    override fun reset() {
        mixpanel.reset()
    }

    override fun track(event: AnalyticsEvent) {
        // Both entry points send the event name and its properties the same way.
        trackEvent(event)
    }

    override fun trackEvent(
        event: AnalyticsEvent
    ) {
        mixpanel.trackMap(
            event.name,
            event.properties()
        )
    }
}
