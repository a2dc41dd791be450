package wifi.isp.listeners

import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import com.google.android.material.chip.ChipGroup
import com.galdenix.wifi.ui.isp.SolmeLioUsageDetailsFragment
import com.plumewifi.plume.R
import analytics.IspConnectionInformationTimeFilterEvent
import analytics.TimeRange
import app.network.ui.SolmeLioUsagePeriod

// The host is the details fragment for chip events and the feed card view for card events.
class PeriodChipListener(private val host: Any) :
    ICardListener, ChipGroup.OnCheckedChangeListener {
    /**
     * The host is cast to the fragment without a check, so attaching this listener to a chip group
     * whose host is the card view throws ClassCastException.
     */
    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
        val fragment = host as SolmeLioUsageDetailsFragment
        var period: SolmeLioUsagePeriod? = null
        when (checkedId) {
            // Each chip logs its analytics event before the speed history card is updated, so the
            // event is recorded even if that update throws.
            R.id.isp_network_usage_details_24_hours_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timeRange = TimeRange.Last24Hours
                    )
                )
                period = SolmeLioUsagePeriod.Last24Hours
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }

            R.id.isp_network_usage_details_7_days_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timeRange = TimeRange.Last7Days
                    )
                )
                period = SolmeLioUsagePeriod.Last7Days
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }

            R.id.isp_network_usage_30_days_chip -> {
                fragment.analyticsReporter.track(
                    IspConnectionInformationTimeFilterEvent(
                        timeRange = TimeRange.Last30Days
                    )
                )
                period = SolmeLioUsagePeriod.Last30Days
                fragment.speedHistoryCard.setHistoryPeriod(period)
            }
        }
        // An unknown checked id, including the cleared-selection id, leaves period null, so
        // neither card changes.
        period?.let {
            fragment.mostActiveDevicesSummaryCard.solmeLioUsagePeriod = it
        }
    }

    /**
     * Card events cast the same host to a feed card view, so each listener instance serves only
     * one of its two roles.
     */
    override fun b() {
        BaseFeedCardView.b(host as BaseFeedCardView<*>)
    }
}
