/*
 * Looks up the priority_action_group view in the card on every call, giving null if it is missing.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class PriorityActionGroupFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.priority_action_group)
}
