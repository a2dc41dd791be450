/*
 * Function object that reports the home control-tap analytics event through the global reporter
 * each time it is invoked.
 */
package com.galdenix.residential.ui.home.widgets

import app.analytics.events.HomeTapControlEvent
import com.galdenix.common.analytics.globalAnalyticsReporter

object NetworkControlHomeCardViewAnalyticsClick : () -> Unit {

    override operator fun invoke() {
        globalAnalyticsReporter().track(HomeTapControlEvent.instance)
    }
}
