/*
 * A stateless singleton that records a home guard tap event with the global analytics reporter on
 * every call.
 */
package com.galdenix.residential.ui.home.widgets

import app.analytics.events.HomeTapGuardEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

internal object GuardHomeTapAnalyticsCallback : Function0<Unit> {
    override fun invoke() {
        globalAnalyticsReporter().trackEvent(HomeTapGuardEvent.instance)
    }
}
