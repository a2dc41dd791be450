package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.ProgressBar
import com.plumewifi.plume.R

/**
 * Each call finds the left progress bar on the given yearly usage history card by resource id.
 */
internal class LteYearlyLeftProgressView(
    private val card: LteNetworkYearlyUsageHistoryCard
) : () -> ProgressBar {
    override fun invoke(): ProgressBar = card.findViewById(R.id.lte_network_yearly_usage_history_left_progress)
}
