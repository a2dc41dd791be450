/*
 * Looks up the card's priority_view by id on each call, with null if it is not present.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class PriorityViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.priority_view)
}
