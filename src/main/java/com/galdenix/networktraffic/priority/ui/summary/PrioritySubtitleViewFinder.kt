/*
 * Gives the card's priority_subtitle TextView, looked up again on each call, or null if it is
 * missing.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.TextView
import com.plumewifi.plume.R

internal class PrioritySubtitleViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<TextView>(R.id.priority_subtitle)
}
