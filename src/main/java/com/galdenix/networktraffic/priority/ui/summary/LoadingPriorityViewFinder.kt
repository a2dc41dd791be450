/*
 * Finds the loading_priority_view in the card on every invocation, and returns null when it is not
 * present.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class LoadingPriorityViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.loading_priority_view)
}
