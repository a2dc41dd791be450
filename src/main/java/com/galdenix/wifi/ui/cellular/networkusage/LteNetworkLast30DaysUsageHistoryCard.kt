/*
 * Shows LTE usage for one 30-day period as a total, a range subtitle, a graph and two arrows that
 * step between periods. Arrow clicks ask the view model for a neighbouring period offset. The
 * resulting state comes back through bindViewState, which stores that offset, maps the usage to
 * text and arrow states, and gives the graph its time range and data.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import card.BaseLteUsageCard
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.wifi.presentation.cellular.networkusage.LteLast30DaysNetworkUsageViewModel
import com.galdenix.wifi.ui.cellular.networkusage.graph.LteLast30DaysNetworkUsageHistoryGraph
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.graph.timerange.GraphTimeRange
import inflation.inflateView
import java.util.TimeZone
import javax.inject.Inject
import usagemapper.LteLast30DaysNetworkUsageHistoryUiToGraphModelMapper
import app.cellular3.LteUsageOverviewMapper
import usage.LteLast30DaysNetworkUsageViewState
import usage.UsageRange
import com.galdenix.common.ui.viewmodel.viewModels
import app.valranor.contract.ViewState

/**
 * LTE network usage for last 30 days view.
 */
@AndroidEntryPoint
class LteNetworkLast30DaysUsageHistoryCard(
    context: Context
) : BaseLteUsageCard(context, null, R.attr.baseCardViewStyle) {

    /**
     * Typed as the 30-day view model so the arrow handlers can call fetchLteNetworkUsageDetails on
     * it.
     */
    override val viewModel: LteLast30DaysNetworkUsageViewModel by viewModels()

    /**
     * Both mappers are lateinit and filled by injection, so binding a view state before injection
     * would throw.
     */
    @Inject
    lateinit var lteLast30DaysUsagePresentationToUiMapper: LteUsageOverviewMapper

    @Inject
    lateinit var lteLast30DaysNetworkUsageHistoryUiToGraphModelMapper: LteLast30DaysNetworkUsageHistoryUiToGraphModelMapper

    /**
     * Each view is looked up on first access and the result is kept, so no lookup may run before
     * the layout is inflated in init.
     */
    private val lteNetworkUsageTotal by lazy { findViewById<TextView>(R.id.lteNetworkUsageTotal) }
    private val lteNetworkUsageSubTitle by lazy { findViewById<TextView>(R.id.lteNetworkUsageSubTitle) }
    private val lteNetworkUsageLeftArrow by lazy { findViewById<ImageView>(R.id.lteNetworkUsageLeftArrow) }
    private val lteNetworkUsageRightArrow by lazy { findViewById<ImageView>(R.id.lteNetworkUsageRightArrow) }
    private val lteLast30DaysNetworkUsageGraph by lazy {
        findViewById<LteLast30DaysNetworkUsageHistoryGraph>(R.id.lteLast30DaysNetworkUsageGraph)
    }

    /**
     * Offset of the period on screen; starts at 0 and is replaced on every bind, never by the
     * arrows.
     */
    internal var selectedPeriodIndex = 0

    init {
        // This must come first, because the arrow wiring just below is the first access to those
        // lazy views.
        inflateView(R.layout.cardview_lte_last_30_days_network_usage_history, true)
        lteNetworkUsageLeftArrow.setThrottledClickListenerDefaultDelay {
            // Asks for the period before the one shown; the card redraws from the view state that
            // the fetch emits.
            viewModel.fetchLteNetworkUsageDetails(selectedPeriodIndex - 1)
        }
        // The index is not changed here, so every click before the next bind asks for the same
        // period; for example, offset 0 sends 1 each time.
        lteNetworkUsageRightArrow.setThrottledClickListenerDefaultDelay {
            viewModel.fetchLteNetworkUsageDetails(selectedPeriodIndex + 1)
        }
    }

    override fun bindViewState(viewState: ViewState) {
        // Casts in place so the rest of the method sees the 30-day state; any other ViewState type
        // throws ClassCastException.
        viewState as LteLast30DaysNetworkUsageViewState
        // The offset from the view state is the index the arrows step from. The mapper below
        // also reads the offset from the view state.
        selectedPeriodIndex = viewState.lteNetworkUsagePeriodOffset
        val lteLast30DaysNetworkUsageUiModel =
            lteLast30DaysUsagePresentationToUiMapper.map(
                LteUsageOverviewMapper.MapperInput(
                    periodOffset = viewState.lteNetworkUsagePeriodOffset,
                    presentationModel = viewState.lteLast30DaysUsages
                )
            )
        lteNetworkUsageTotal.text = lteLast30DaysNetworkUsageUiModel.totalNetworkUsage
        lteNetworkUsageSubTitle.text = lteLast30DaysNetworkUsageUiModel.networkUsageRange
        lteNetworkUsageLeftArrow.isEnabled = lteLast30DaysNetworkUsageUiModel.isLeftArrowEnabled
        lteNetworkUsageRightArrow.isEnabled = lteLast30DaysNetworkUsageUiModel.isRightArrowEnabled
        // The range's end time becomes the graph's end; an empty range gives 0L.
        val date = viewState.lteLast30DaysUsages.let { usages ->
            usages.last30DaysRange.let {
                when (it) {
                    is UsageRange.Range -> it.endInMilliseconds
                    UsageRange.Empty -> 0L
                }
            }
        }
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so an unknown
        // location id still yields a time range.
        lteLast30DaysNetworkUsageGraph.networkUsagePeriod =
            GraphTimeRange.Last30Days(
                timeZone = TimeZone.getTimeZone(viewState.lteLast30DaysUsages.locationTimeZoneId),
                endTimeMilliseconds = date
            )
        val last30DaysNetworkUsageHistory = lteLast30DaysNetworkUsageUiModel.last30DaysNetworkUsageHistory
        // A second mapper turns the UI model's history into the graph's model before it is set on
        // the graph.
        val totalUsage = lteLast30DaysNetworkUsageHistoryUiToGraphModelMapper.toGraphModel(
            last30DaysNetworkUsageHistory = last30DaysNetworkUsageHistory
        )
        lteLast30DaysNetworkUsageGraph.data = totalUsage
    }
}
