package com.galdenix.wifi.ui.cellular.networkusage

import android.view.View

/**
 * On click, raises the card's selected year index by one and passes the new index to its view
 * model.
 */
internal class LteYearlyNextYearClickListener(
    private val card: LteNetworkYearlyUsageHistoryCard
) : (View) -> Unit {
    override fun invoke(view: View) {
        card.viewModel.onUpdateLteYearUsagePeriod(++card.selectedYearIndex)
    }
}
