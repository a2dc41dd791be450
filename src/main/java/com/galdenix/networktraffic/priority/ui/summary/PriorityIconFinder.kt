/*
 * Finds the priority_icon ImageView in the card on each invocation, with null when it is absent.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.ImageView
import com.plumewifi.plume.R

internal class PriorityIconFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<ImageView>(R.id.priority_icon)
}
