/*
 * Each call finds the subtitle text view on the given last-30-days card by its resource id.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.TextView
import com.plumewifi.plume.R

internal class LteLast30DaysSubTitleView(
    private val card: LteNetworkLast30DaysUsageHistoryCard
) : () -> TextView {
    override fun invoke(): TextView = card.findViewById(R.id.lte_last_30_days_network_usage_subtitle)
}
