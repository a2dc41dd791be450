/*
 * Finds the extend_priority_view inside the card each time it is invoked, and null if it is
 * missing.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class ExtendPriorityViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.extend_priority_view)
}
