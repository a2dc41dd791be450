/*
 * Reports a sheet-enter event on each resume and a sheet-exit event on each stop, both tagged with
 * tagActionSheet.
 */
package com.galdenix.common.ui.core.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.SheetEvent
import analytics.AnalyticsReporter

public class AnalyticsReportingActionSheetObserver(
    private val analyticsReporter: AnalyticsReporter
) : DefaultLifecycleObserver {

    /**
     * Must be assigned before the first onResume, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tagActionSheet: String

    override fun onResume(owner: LifecycleOwner) {
        analyticsReporter.report(SheetEvent.NamedSheetEvent.EnterSheet(tagActionSheet))
    }

    override fun onStop(owner: LifecycleOwner) {
        analyticsReporter.report(SheetEvent.NamedSheetEvent.ExitSheet(tagActionSheet))
    }
}
