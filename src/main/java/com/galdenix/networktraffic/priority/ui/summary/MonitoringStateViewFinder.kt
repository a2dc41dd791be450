/*
 * Finds monitoring_state_view within the card on each invocation, giving null if the card has
 * none.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class MonitoringStateViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.monitoring_state_view)
}
