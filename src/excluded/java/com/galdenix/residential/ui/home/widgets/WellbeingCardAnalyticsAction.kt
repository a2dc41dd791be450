package com.galdenix.residential.ui.home.widgets

import analyticsevents.WellbeingAnalyticsEvents
import com.galdenix.common.analytics.globalAnalyticsReporter

/**
 * Reports the Digital Wellbeing card event to the global analytics reporter.
 */
internal object WellbeingCardAnalyticsAction : () -> Unit {
    /**
     * Each call reports the card click event once, so invoking it twice reports the event twice.
     */
    override fun invoke() {
        globalAnalyticsReporter().report(WellbeingAnalyticsEvents.cardClicked)
    }
}
