package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.TextView
import com.plumewifi.plume.R

/**
 * Each call finds the year label text view on the given yearly card by its resource id.
 */
internal class LteYearlyUsageYearLabelView(
    private val card: LteNetworkYearlyUsageHistoryCard
) : () -> TextView {
    override fun invoke(): TextView = card.findViewById(R.id.lte_network_yearly_usage_history_year_label)
}
