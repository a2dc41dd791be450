/*
 * Each call finds the total usage text view on the given last-30-days card by resource id.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.TextView
import com.plumewifi.plume.R

internal class LteLast30DaysTotalView(
    private val card: LteNetworkLast30DaysUsageHistoryCard
) : () -> TextView {
    override fun invoke(): TextView = card.findViewById(R.id.lte_last_30_days_network_total_usage)
}
