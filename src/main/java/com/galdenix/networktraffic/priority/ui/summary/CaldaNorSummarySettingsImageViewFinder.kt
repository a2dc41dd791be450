/*
 * Finds the settings ImageView inside the card on each call, giving null if the card has none.
 */
package com.galdenix.networktraffic.priority.ui.summary

import android.widget.ImageView
import com.plumewifi.plume.R

internal class CaldaNorSummarySettingsImageViewFinder(private val cardView: CaldaNorSummaryCardView) : () -> Any? {
    override fun invoke() = cardView.findViewById<ImageView>(R.id.settings)
}
