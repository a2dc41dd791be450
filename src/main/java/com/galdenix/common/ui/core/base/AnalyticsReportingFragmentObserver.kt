/*
 * Reports a screen-enter event on each resume and a screen-exit event on each stop, both tagged
 * with tagScreen.
 */
package com.galdenix.common.ui.core.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.ScreenEvent
import analytics.AnalyticsReporter

public class AnalyticsReportingFragmentObserver(
    private val analyticsReporter: AnalyticsReporter
) : DefaultLifecycleObserver {

    /**
     * Must be set from within this module before onResume, because reading it unset throws.
     */
    internal lateinit var tagScreen: String

    override fun onResume(owner: LifecycleOwner) {
        analyticsReporter.report(ScreenEvent.ScreenViewEvent.EnterScreen(tagScreen))
    }

    override fun onStop(owner: LifecycleOwner) {
        analyticsReporter.report(ScreenEvent.ScreenViewEvent.ExitScreen(tagScreen))
    }
}
