/*
 * On click, lowers the card's selected period index by one and fetches usage details for that new
 * index.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View

internal class LteLast30DaysPreviousPeriodClickListener(
    private val card: LteNetworkLast30DaysUsageHistoryCard
) : (View) -> Unit {
    override fun invoke(view: View) {
        card.viewModel.fetchLteNetworkUsageDetails(--card.selectedPeriodIndex)
    }
}
