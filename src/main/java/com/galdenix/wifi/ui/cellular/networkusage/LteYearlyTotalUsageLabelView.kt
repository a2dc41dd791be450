package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.TextView
import com.plumewifi.plume.R

/**
 * Each call finds the yearly card's total usage text view, which uses the subtitle resource id.
 */
internal class LteYearlyTotalUsageLabelView(
    private val card: LteNetworkYearlyUsageHistoryCard
) : () -> TextView {
    override fun invoke(): TextView = card.findViewById(R.id.lte_network_yearly_usage_history_subtitle)
}
