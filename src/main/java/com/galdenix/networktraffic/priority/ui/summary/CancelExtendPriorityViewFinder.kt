/*
 * Looks up the cancel_extend_priority_view in the card afresh on each call, and gives null when it
 * is absent.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class CancelExtendPriorityViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.cancel_extend_priority_view)
}
