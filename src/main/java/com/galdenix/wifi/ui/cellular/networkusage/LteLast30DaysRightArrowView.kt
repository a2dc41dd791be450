/*
 * Each call looks up the right arrow image on the given last-30-days card by its resource id.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.widget.ImageView
import com.plumewifi.plume.R

internal class LteLast30DaysRightArrowView(
    private val card: LteNetworkLast30DaysUsageHistoryCard
) : () -> ImageView {
    override fun invoke(): ImageView = card.findViewById(R.id.lte_last_30_days_network_usage_right_arrow)
}
