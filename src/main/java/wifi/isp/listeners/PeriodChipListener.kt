/*
 * Reacts to the ISP usage details period chips and to feed card updates. A chip change logs a
 * time-filter analytics event, sets the speed history card to the matching period, and then passes
 * the same period to the most-active-devices card. A card update refreshes the card's viewed
 * indicator.
 */
package wifi.isp.listeners

import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.material.chip.ChipGroup
import com.galdenix.wifi.ui.isp.SolmeLioUsageDetailsFragment
import com.plumewifi.plume.R
import analytics.ConnectionInformation as IspConnectionInformationTimeFilterEvent
import analytics.TimeRange
import app.network.ui.SolmeLioUsagePeriod

// The host is the details fragment for chip events and the feed card view for card events.
class PeriodChipListener(private val host: Any) :
    ICardListener, ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
        val fragment = host as SolmeLioUsageDetailsFragment
        // period stays null for any other checked ID, such as View.NO_ID when the group is
        // cleared, so neither card changes and no event is logged.
        var period: SolmeLioUsagePeriod? = null
        when (checkedId) {
            R.id.isp_network_usage_details_24_hours_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timePeriod = TimeRange.Last24Hours.INSTANCE
                    )
                )
                period = SolmeLioUsagePeriod.Daily
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }

            R.id.isp_network_usage_details_7_days_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timePeriod = TimeRange.Last7Days.INSTANCE
                    )
                )
                period = SolmeLioUsagePeriod.Weekly
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }

            R.id.isp_network_usage_30_days_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timePeriod = TimeRange.Last30Days.INSTANCE
                    )
                )
                period = SolmeLioUsagePeriod.Monthly
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }
        }
        // The summary card is updated only after a chip has matched, and it uses the period
        // already given to the speed history card, so both cards show the same range.
        period?.let {
            fragment.mostActiveDevicesSummaryCard.setSolmeLioUsagePeriod(it)
        }
    }

    /**
     * The host's own image switcher and card are used to mark that card as viewed.
     */
    override fun onCardUpdate() {
        (host as BaseFeedCardView<*>).let { it.setCardViewedIndicator(it.imageSwitcher, it.getCard()) }
    }
}
