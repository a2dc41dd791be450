/*
 * Shows a network-monitoring summary card: it inflates its layout, wires click listeners that emit
 * card events, and renders each SummaryState by toggling view groups and filling a RecyclerView
 * with mapped items. Every render also reports an analytics event built from the state. Fetching
 * follows attachment and visibility: a fetch starts when the card is attached or made visible, and
 * the view model's fetch job is cancelled when the card is hidden or detached, with a flag
 * preventing a second concurrent fetch.
 */
package com.galdenix.networktraffic.monitoring.ui.summary.widget

import analytics.AnalyticsReporter
import app.analytics.events2.HomeAppPerformanceCard
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.networktraffic.monitoring.presentation.summary.IxriNorSummaryViewModel
import com.galdenix.networktraffic.monitoring.presentation.summary.SummaryState
import com.galdenix.networktraffic.monitoring.ui.summary.adapter.IxriNorSummaryItemsViewHolder
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.view.addDividers
import summarycard.BaseCardEvent
import app.monitoring.summary.SummaryItem
import summarymappers.MonitoringSummaryStateToAnalyticsEventMapper
import app.presentation3.MidaNoPresentationMapper
import viewinflation.inflate
import app.ui.view2.visibleIf as setVisibleIf

@AndroidEntryPoint
class IxriNorSummaryCard @JvmOverloads internal constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCardView<IxriNorSummaryViewModel, SummaryState>(
    context,
    attrs,
    R.attr.baseCardViewStyle
) {

    override val viewModel by viewModels<IxriNorSummaryViewModel>()

    @Inject
    lateinit var ixriNorClassificationSummaryPresentationToUiMapper: @JvmSuppressWildcards MidaNoPresentationMapper

    @Inject
    lateinit var monitoringSummaryStateToAnalyticsEventMapper: MonitoringSummaryStateToAnalyticsEventMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * True from a fetchNetworkSummary call until the next stopMonitoring; both onAttachedToWindow
     * and setVisibility can report visible, and this flag makes only the first of them start a
     * fetch.
     */
    private var isSubscribed: Boolean = false

    private val summaryItemsListView by lazy {
        findViewById<RecyclerView>(R.id.network_monitoring_summary_items_list_view)
    }

    private val summaryViewAllContainer by lazy {
        findViewById<View>(R.id.network_monitoring_summary_view_all_container)
    }

    private val summaryProgressSpinner by lazy {
        findViewById<View>(R.id.network_monitoring_summary_progress_spinner)
    }

    private val headerGroup by lazy { findViewById<View>(R.id.network_monitoring_summary_header_group) }

    private val emptyGroup by lazy {
        findViewById<View>(R.id.network_monitoring_summary_empty_group)
    }

    private val contentGroup by lazy {
        findViewById<View>(R.id.network_monitoring_summary_content_group)
    }

    private val disabledGroup by lazy {
        findViewById<View>(R.id.network_monitoring_summary_disabled_group)
    }

    private val errorGroup by lazy {
        findViewById<View>(R.id.network_monitoring_summary_error_group)
    }

    private val tryAgainActionView by lazy {
        findViewById<View>(R.id.network_monitoring_summary_error_try_again_action_view)
    }

    private val monitoringDisabledView by lazy {
        findViewById<View>(R.id.network_traffic_monitoring_disabled_status_border_view)
    }

    /**
     * Builds one view holder per inflated summary row; the view-type argument is ignored, so every
     * row uses the same layout.
     */
    private val summaryItemsAdapter by lazy {
        ItemsListAdapter<SummaryItem> { parent, _ ->
            IxriNorSummaryItemsViewHolder(
                parent.inflate(
                    R.layout.list_item_monitoring_summary,
                    attachToRoot = false
                )
            )
        }
    }

    init {
        // Must run before the lazy lookups below are first read, because each lazy caches whatever
        // findViewById returns on first access and would keep a missing view forever.
        inflate(R.layout.card_view_network_traffic_monitoring_categories, true)
        cardElevation = 0f
        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)
        summaryItemsListView.apply {
            adapter = summaryItemsAdapter
            addDividers(
                color = R.color.still_200,
                dimensionRes = R.dimen.list_item_divider_summary_start_margin
            )
        }
        summaryViewAllContainer.setOnClickListener { emitEvent(BaseCardEvent.ViewAllClicked) }
        tryAgainActionView.setOnClickListener { emitEvent(BaseCardEvent.TryAgainClicked) }
        monitoringDisabledView.setOnClickListener { emitEvent(BaseCardEvent.EnablingClicked) }

    }

    /**
     * Analytics is sent on every render, so a repeated identical state is reported again.
     */
    override fun render(viewState: SummaryState) {
        analyticsReporter.trackEvent(
            HomeAppPerformanceCard(
                monitoringSummaryStateToAnalyticsEventMapper.map(viewState)
            )
        )
        // Each group's visibility follows one state flag independently, so any combination of
        // flags set by SummaryState shows that combination of groups.
        contentGroup.setVisibleIf(viewState.hasContent)
        summaryProgressSpinner.setVisibleIf(viewState.isLoading)
        emptyGroup.setVisibleIf(viewState.isRefreshing)
        errorGroup.setVisibleIf(viewState.isError)
        headerGroup.setVisibleIf(viewState.isActive)
        disabledGroup.setVisibleIf(viewState.isInitial)
        // Only Content replaces the list items; in the other states the adapter keeps whatever
        // items it last held, hidden or shown through contentGroup.
        when (viewState) {
            SummaryState.Initial, SummaryState.Error, SummaryState.Loading, SummaryState.Disabled -> Unit
            is SummaryState.Content -> {
                summaryItemsAdapter.replaceItems(viewState.categories.map(
                    ixriNorClassificationSummaryPresentationToUiMapper::map
                ))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps repeated attach cycles from stacking observers, which would
        // otherwise send each NavigateTo to the parent once per attach.
        viewModel.navigationCommands.removeObservers(this)
        viewModel.navigationCommands.observe(this) {
            sendEventToParentFragment(BaseCardEvent.NavigateTo(it))
        }
        // A card attached while GONE or INVISIBLE does not fetch until setVisibility(VISIBLE) is
        // called.
        updateMonitoring(visibility == VISIBLE)
    }

    override fun onDetachedFromWindow() {
        // Cancels before the base class handles detachment, so no fetch keeps running for a card
        // that is off screen.
        stopMonitoring()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Both INVISIBLE and GONE count as hidden and cancel monitoring.
        updateMonitoring(visibility == VISIBLE)
    }

    // Starts fetching once while visible; stops when hidden.
    private fun updateMonitoring(start: Boolean) {
        // Example: attached while visible, so a fetch starts and the flag becomes true;
        // setVisibility(GONE) cancels it and clears the flag; setVisibility(VISIBLE) then starts a
        // new fetch.
        if (start) {
            if (!isSubscribed) {
                viewModel.fetchNetworkSummary()
                isSubscribed = true
            }
        } else {
            stopMonitoring()
        }
    }

    private fun stopMonitoring() {
        if (isSubscribed) {
            // The job is cancelled and also set to null on the view model, so no later caller sees
            // the cancelled job as still present; the flag is reset so the next visible signal can
            // fetch again.
            viewModel.fetchJob?.cancel()
            viewModel.fetchJob = null
            isSubscribed = false
        }
    }

    private companion object {
        const val DEFAULT_ZERO = 0
    }
}
