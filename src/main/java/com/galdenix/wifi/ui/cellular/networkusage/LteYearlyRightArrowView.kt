package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View
import com.plumewifi.plume.R

/**
 * Each call looks up the right arrow view on the given yearly card by its resource id.
 */
internal class LteYearlyRightArrowView(
    private val card: LteNetworkYearlyUsageHistoryCard
) : () -> View {
    override fun invoke(): View = card.findViewById(R.id.lte_network_yearly_usage_history_right_arrow)
}
