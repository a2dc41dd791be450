/*
 * Finds the priority_title TextView in the card on every invocation, and returns null when it is
 * absent.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.TextView
import com.plumewifi.plume.R

internal class PriorityTitleViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<TextView>(R.id.priority_title)
}
