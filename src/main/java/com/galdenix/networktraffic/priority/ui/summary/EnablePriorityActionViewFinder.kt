/*
 * Finds the enable_priority_action view in the card on each call, with null when it is not there.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.view.View
import com.plumewifi.plume.R

internal class EnablePriorityActionViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<View>(R.id.enable_priority_action)
}
