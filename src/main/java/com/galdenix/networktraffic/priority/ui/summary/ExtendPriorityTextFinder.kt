/*
 * Gives the card's extend_priority_action as a TextView, looked up on every call, or null if
 * missing.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.TextView
import com.plumewifi.plume.R

internal class ExtendPriorityTextFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<TextView>(R.id.extend_priority_action)
}
