/*
 * Adapts one wrapped object to two callback interfaces, and each callback casts it to the type it
 * handles, so a mismatched type throws ClassCastException. An Rx Consumer clears a card's
 * animation flag, and a ChipGroup listener applies the chosen usage period to three views of the
 * cellular usage screen. Both chip branches set the same period on the history container, the
 * most-active-devices card and the speed test history card.
 */
package app.rx.animation

import com.google.android.material.chip.ChipGroup
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard
import com.galdenix.wifi.ui.cellular.CellularNetworkUsageDetailsFragment
import com.galdenix.wifi.ui.cellular.networkusage.LteNetworkUsageHistoryCardContainer
import com.plumewifi.plume.R
import io.reactivex.functions.Consumer
import app.lte.model.DataUsageHistoryPeriodType

class ViewCallbackAdapter(
    private val wrapped: Any
) : Consumer<Any?>, ChipGroup.OnCheckedChangeListener {
    override fun accept(value: Any?) {
        val card = wrapped as NodeDetectionCard

        // The emitted value is ignored, so any emission ends the animation state.
        card.animationInProgress = false
    }

    override fun onCheckedChanged(
        chipGroup: ChipGroup,
        checkedId: Int
    ) {
        val fragment = wrapped as CellularNetworkUsageDetailsFragment

        // Only these two chip ids are handled, and any other checked id leaves all three views
        // unchanged. Picking the 30-days chip sets the default period on all three, while picking
        // the last-year chip sets Yearly on all three.
        if (checkedId == R.id.cellular_network_usage_30_days_chip) {
            // requireView throws if the fragment has no view at this point.
            val usageContainer: LteNetworkUsageHistoryCardContainer = fragment.requireView()
                .findViewById(R.id.lte_network_usage_history_card_container)

            usageContainer.setHistoryPeriod(DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault)

            val deviceSummaryCard: CellularNetworkMostActiveDevicesSummaryCard = fragment.requireView()
                .findViewById(
                    R.id.cellular_network_most_active_devices_summary_card
                )

            deviceSummaryCard.dataUsageHistoryPeriodType =
                DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault


            fragment.speedTestHistoryCard.usagePeriod = DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault
        } else if (checkedId == R.id.cellular_network_usage_last_year_chip) {
            val usageContainer: LteNetworkUsageHistoryCardContainer = fragment.requireView()
                .findViewById(R.id.lte_network_usage_history_card_container)

            usageContainer.setHistoryPeriod(DataUsageHistoryPeriodType.Yearly)

            val deviceSummaryCard: CellularNetworkMostActiveDevicesSummaryCard = fragment.requireView()
                .findViewById(
                    R.id.cellular_network_most_active_devices_summary_card
                )

            deviceSummaryCard.dataUsageHistoryPeriodType =
                DataUsageHistoryPeriodType.Yearly


            fragment.speedTestHistoryCard.usagePeriod = DataUsageHistoryPeriodType.Yearly
        }
    }
}
