/*
 * Finds the card's network_priority_summary_container_view afresh on each call, with no caching,
 * and gives null when it is missing.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class MidaNoSummaryContainerViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.network_priority_summary_container_view)
}
