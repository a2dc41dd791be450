/*
 * Reports the shared HomeTapSenseEvent instance through the global analytics reporter every time
 * it is invoked.
 */
package com.galdenix.residential.ui.home.widgets

import app.analytics.events.HomeTapSenseEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

private object SenseHomeCardViewTapSenseAction : () -> Unit {
    override fun invoke() {
        globalAnalyticsReporter().report(HomeTapSenseEvent.instance)
    }
}
