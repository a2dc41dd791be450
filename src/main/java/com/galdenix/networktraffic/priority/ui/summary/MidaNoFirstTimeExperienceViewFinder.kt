/*
 * Looks up network_priority_first_time_experience_view in the card on every invocation, and gives
 * null if the card lacks it.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class MidaNoFirstTimeExperienceViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.network_priority_first_time_experience_view)
}
