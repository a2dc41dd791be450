/*
 * Renders the outage history screen as one RecyclerView list driven by the view model: a period
 * filter row, a graph row, an optional placeholder, then one row per event. onViewCreated wires
 * the back button, the adapter's tab callback and the list, then requests events with the stored
 * period and flag. Each incoming view state saves those two values, hides the error group and
 * resubmits the whole list. A UI exception swaps the list for the error group, whose retry button
 * repeats the request, and a NoOutages dialog command requests the yearly period.
 */
package com.galdenix.wifi.ui.sollerel

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.HistoryRangeSelectedEvent
import analytics.SolleRelScreen
import analytics.OutageListScreen
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.exception.UiException
import com.galdenix.wifi.presentation.sollerel.SolleRelViewModel
import com.galdenix.wifi.ui.sollerel.adapter.SolleRelAdapter
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject
import sollerel.HistoryFilterTabToAnalyticsMapper
import sollerel.HistoryFilterTabToGraphUiMapper
import sollerel.OutageStatusToDomainMapper as HistoryFilterTabToSolleRelPeriodPresentationMapper
import sollerel.SolleRelEventPresentationToUiMapper
import sollerel.SolleRelPeriodPresentationToHistoryFilterTabUiMapper
import outage.presentation.SolleRelPeriod
import outage.presentation.SharingOutageState
import network.outage.GraphState
import analytics.AnalyticsReporter
import uimapper.NetworkOutageUiMapper
import app.sollerel.state.SolleRelViewState

@AndroidEntryPoint
class SolleRelHistoryFragment : Hilt_SolleRelHistoryFragment<SolleRelViewState, SharingOutageState>() {

    override val layoutId: Int = R.layout.fragment_network_outage_history
    override val viewModel: SolleRelViewModel by viewModels()

    @Inject
    lateinit var historyFilterTabToGraphUiMapper: HistoryFilterTabToGraphUiMapper

    @Inject
    lateinit var historyFilterTabToAnalyticsMapper: HistoryFilterTabToAnalyticsMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var solleRelUiMapper: NetworkOutageUiMapper

    /**
     * Period and flag for the next request: the defaults drive the first load, every view state
     * overwrites them, and both the initial load and the retry button read them.
     */
    private var selectedPeriod: SolleRelPeriod = SolleRelPeriod.Last30Days
    private var isFiltered: Boolean = true

    @Inject
    lateinit var periodPresentationToHistoryFilterTabUiMapper: SolleRelPeriodPresentationToHistoryFilterTabUiMapper

    @Inject
    lateinit var filterTabToPeriodPresentationMapper: HistoryFilterTabToSolleRelPeriodPresentationMapper

    @Inject
    lateinit var presentationToOutageListEventsUiMapper: SolleRelEventPresentationToUiMapper

    @Inject
    lateinit var solleRelAdapter: SolleRelAdapter
    /**
     * Rebuilds the list from scratch on every state; with two events the adapter gets four items
     * (filter, graph, two event rows), with none it gets three (filter, graph, placeholder).
     */
    override fun onViewStateChanged(viewState: SolleRelViewState) {
        selectedPeriod = viewState.period
        isFiltered = viewState.notifyOnNoOutages
        // A new state always clears any error shown by handleUiException.
        showErrorState(false)
        with(solleRelAdapter) {
            val historyFilterTab =
                periodPresentationToHistoryFilterTabUiMapper.map(viewState.period)
            // The nullable list lets the placeholder be added conditionally, and filterNotNull
            // then drops the null so only real rows reach the adapter.
            val graphStates = mutableListOf<GraphState?>().apply {
                add(
                    GraphState.TimePeriodFilter(
                        selectedFilterTab = historyFilterTab
                    )
                )
                add(
                    GraphState.OutageGraph(
                        graphType = historyFilterTabToGraphUiMapper.map(historyFilterTab),
                        hasFirstTimeSmartFilter = viewState.notifyOnNoOutages
                    )
                )
                // Placeholder only when there are no timeline items
                add(
                    if (viewState.events.isNotEmpty()) null else {
                        GraphState.Placeholder
                    }
                )
            }.filterNotNull()
            submitList(graphStates + viewState.events.map {
                // The 24-hour setting is read from the current context for each event, so this
                // needs the fragment attached.
                presentationToOutageListEventsUiMapper.map(
                    SolleRelEventPresentationToUiMapper.MapperInput(
                        solleRelEvent = it,
                        is24HourFormat = DateFormat.is24HourFormat(requireContext())
                    )
                )
            })
        }
        // Reports the state's loading flag, whereas a tab tap reports loading as true before the
        // new state arrives.
        analyticsReporter.report(OutageListScreen(viewState.loading))
    }

    /**
     * Keeps the list and the error group mutually exclusive; requireView means it only works while
     * the view exists.
     */
    private fun showErrorState(showError: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.network_outage_recycler_view).apply {
            isVisible = showError.not()
        }
        requireView().findViewById<ViewGroup>(R.id.network_outage_history_error_group)
            .isVisible = showError
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.report(SolleRelScreen)
        requireView().findViewById<ActionAppBar>(R.id.network_outage_history_action_bar)
            .setOnActionListener(ActionAppBarListener(onBackButtonClicked = { viewModel.navigateBack() }))
        // A tab tap always requests the short list, whatever the current filter, and reports the
        // outage list screen as loading.
        solleRelAdapter.onTimePeriodFilterItemSelected = { filterTab ->
            viewModel.onSolleRelEvents(
                solleRelPeriod = filterTabToPeriodPresentationMapper.map(filterTab),
                notifyOnNoOutages = false
            )
            analyticsReporter.report(
                HistoryRangeSelectedEvent(
                    historyRange = historyFilterTabToAnalyticsMapper.map(
                        input = filterTab
                    )
                )
            )
            analyticsReporter.report(
                OutageListScreen(
                    isLoading = true
                )
            )
        }
        // With no item animator, resubmitting the whole list on each state updates rows without
        // animation.
        requireView().findViewById<RecyclerView>(R.id.network_outage_recycler_view).apply {
            adapter = solleRelAdapter
            itemAnimator = null
        }
        // If the view is recreated in the same fragment instance, this reuses the last period and
        // flag instead of the defaults.
        viewModel.onSolleRelEvents(selectedPeriod, isFiltered)
        requireView().findViewById<View>(R.id.network_outage_history_try_again)
            .setOnClickListener { viewModel.onSolleRelEvents(selectedPeriod, isFiltered) }
    }

    /**
     * Every UI exception shows the same error group, and its details are not displayed.
     */
    override fun handleUiException(uiException: UiException) {
        showErrorState(true)
    }

    /**
     * Only NoOutages is handled, re-requesting with the yearly period and the flag off; other
     * commands are ignored.
     */
    override fun onDialogCommand(dialogCommand: SharingOutageState) {
        if (dialogCommand == SharingOutageState.NoOutages) {
            viewModel.onSolleRelEvents(
                solleRelPeriod = SolleRelPeriod.Yearly,
                false
            )
        }
    }
}
