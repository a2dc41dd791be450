/*
 * Shows yearly LTE usage as a yearly total, the year, a graph, and left and right arrows that are
 * each paired with a progress bar. The arrows change the card's own year index and pass it to the
 * view model. bindViewState then maps the returned year usage with that index into labels, arrow
 * enablement and graph data. It also swaps arrows for progress bars as the view state flags ask.
 */
package com.galdenix.wifi.ui.cellular.networkusage

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import card.BaseLteYearlyUsageCard
import com.galdenix.common.extensions.setThrottledClickListenerDefaultDelay
import com.galdenix.wifi.presentation.cellular.networkusage.LteNetworkYearlyUsageHistoryViewModel
import com.galdenix.wifi.ui.cellular.networkusage.graph.LteNetworkYearlyUsageHistoryGraph
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import inflation.inflateView
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.cellular3.LteYearUsageMapper
import usage.LteNetworkYearlyUsageHistoryViewState
import app.valranor.contract.ViewState
import com.galdenix.common.ui.viewmodel.viewModels
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf

/**
 * LTE network usage for yearly usage view.
 */
@AndroidEntryPoint
class LteNetworkYearlyUsageHistoryCard(
    context: Context
) : BaseLteYearlyUsageCard(context, null, R.attr.baseCardViewStyle) {

    override val viewModel: LteNetworkYearlyUsageHistoryViewModel by viewModels()

    @Inject
    lateinit var lteLastYearUsagePresentationToUiMapper: LteYearUsageMapper

    var onNavigationCommand: ((PresentationDestination) -> Unit) = {}

    private val totalUsagePerYearLabel by lazy { findViewById<TextView>(R.id.totalUsagePerYearLabel) }
    private val usageYearLabel by lazy { findViewById<TextView>(R.id.usageYearLabel) }
    private val yearlyUsageHistoryLeftArrow by lazy { findViewById<View>(R.id.yearlyUsageHistoryLeftArrow) }
    private val yearlyUsageHistoryLeftProgress by lazy { findViewById<ProgressBar>(R.id.yearlyUsageHistoryLeftProgress) }
    private val yearlyUsageHistoryRightProgress by lazy { findViewById<ProgressBar>(R.id.yearlyUsageHistoryRightProgress) }
    private val yearlyUsageHistoryRightArrow by lazy { findViewById<View>(R.id.yearlyUsageHistoryRightArrow) }
    private val yearUsageHistoryGraph by lazy {
        findViewById<LteNetworkYearlyUsageHistoryGraph>(R.id.yearUsageHistoryGraph)
    }

    /**
     * Year offset that the card keeps itself; starts at 0 and is stepped by the arrows before each
     * request, so a left click from 0 sends -1.
     */
    internal var selectedYearIndex = 0

    init {
        // Inflation must run before any lazy view lookup, and the first lookup is the arrow click
        // wiring just below.
        inflateView(layoutRes = R.layout.cardview_lte_network_yearly_usage_history, attachToRoot = true)
        yearlyUsageHistoryLeftArrow.setThrottledClickListenerDefaultDelay {
            // Steps to the year before and asks for it; the left progress shows until it arrives.
            viewModel.onUpdateLteYearUsagePeriod(--selectedYearIndex)
        }
        yearlyUsageHistoryRightArrow.setThrottledClickListenerDefaultDelay {
            // Pre-increment changes the index before the call, so from 0 this sends 1, and the
            // next bind also maps with 1.
            viewModel.onUpdateLteYearUsagePeriod(++selectedYearIndex)
        }
    }

    /**
     * Unlike the 30-day card, this card keeps the year offset itself in selectedYearIndex, which
     * the arrows step before asking for that year and the mapper reads for the right arrow.
     */
    override fun bindViewState(viewState: ViewState) {
        // Any other ViewState type throws ClassCastException here.
        viewState as LteNetworkYearlyUsageHistoryViewState
        val lteLastYearUsageUiModel = lteLastYearUsagePresentationToUiMapper.map(
            LteYearUsageMapper.MapperInput(
                periodOffset = selectedYearIndex,
                lteLastYearUsage = viewState.yearUsage
            )
        )
        // One flag per side drives both its arrow and its progress bar, so each side switches
        // between the two together.
        val showLeftProgress = viewState.showLeftProgress
        val showRightProgress = viewState.showRightProgress
        yearlyUsageHistoryLeftArrow.setInvisibleIf(condition = showLeftProgress)
        yearlyUsageHistoryLeftProgress.setVisibleIf(condition = showLeftProgress)
        yearlyUsageHistoryRightArrow.setInvisibleIf(condition = showRightProgress)
        yearlyUsageHistoryRightProgress.setVisibleIf(condition = showRightProgress)
        // Enablement comes from the mapper, which receives the card's own index rather than an
        // offset from the view state.
        yearlyUsageHistoryLeftArrow.isEnabled = lteLastYearUsageUiModel.isLeftArrowEnabled
        yearlyUsageHistoryRightArrow.isEnabled = lteLastYearUsageUiModel.isRightArrowEnabled
        totalUsagePerYearLabel.text = lteLastYearUsageUiModel.totalUsagePerYear
        usageYearLabel.text = lteLastYearUsageUiModel.usageYear.toString()
        // Unlike the 30-day card, the mapper's year usage goes straight to the graph without a
        // separate graph mapper.
        yearUsageHistoryGraph.data = lteLastYearUsageUiModel.yearUsage
    }
}
