/*
 * Finds the enablement ProgressBar inside the card on each call, by
 * network_priority_enablement_progress, with null when it is absent.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.ProgressBar
import com.plumewifi.plume.R

internal class MidaNoEnablementProgressViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<ProgressBar>(R.id.network_priority_enablement_progress)
}
