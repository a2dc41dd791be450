/*
 * A card view that shows network outage history either as a last-30-days count graph or as a
 * 12-month duration graph, and lets the user share the event list as a text file. renderViewState
 * passes the state through the injected mappers, makes one graph visible and refills it, then sets
 * the loading and share controls. Tapping the share icon records a start time, switches to the
 * sharing state and asks the view model for events for the current graphType. The answer arrives
 * in navigateTo, which builds the text on a background dispatcher, reports analytics, writes a
 * file, opens a chooser and restores the share icon. The lateinit mappers and providers are read
 * without checks, so they must be assigned before any render or share.
 */
package com.galdenix.wifi.ui.sollerel.view

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import analytics.AnalyticsReporter
import app.common.navigation.PresentationDestination
import app.context.ContextHolder
import app.graph.timerange.GraphTimeRange
import app.ui.support.CardCommandListener
import analytics.OutageGraphScreen
import analytics.ShareOutageEvents
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.wifi.presentation.sollerel.SolleRelHistoryCardViewModel
import com.plumewifi.plume.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sollerel.Last30DaysOutagesPresentationToUiMapper
import sollerel.Last30DaysUiToGraphModelMapper
import sollerel.SolleRelEventPresentationToUiMapper
import sollerel.SolleRelHeaderFormatter
import sollerel.SolleRelMonthlyUiMapper
import sollerel.OutageTypeToDomainMapper
import sollerel.OutageTypeToUiMapper
import sollerel.YearlyUiToGraphModelMapper
import sollerel.graph.InjectedOutageCard
import network.outage.GraphState
import network.outage.GraphType
import network.outage.SharingState
import outage.presentation.SharingOutageState
import networkoutagestate.SolleRelHistoryCardState as NetworkOutageHistoryCardState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SolleRelHistoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : InjectedOutageCard<NetworkOutageHistoryCardState, ErrorState>(context, attrs, R.attr.baseCardViewStyle), CardCommandListener {

    /**
     * Turns the state's loadingState into the GraphType that decides which graph is shown and
     * which title and subtitle strings are used.
     */
    lateinit var graphTypePresentationToUiMapper: OutageTypeToUiMapper

    lateinit var last30DaysUiToGraphModelMapper: Last30DaysUiToGraphModelMapper

    lateinit var yearlyUiToGraphModelMapper: YearlyUiToGraphModelMapper

    lateinit var last30DaysPresentationToUiMapper: Last30DaysOutagesPresentationToUiMapper

    lateinit var yearlyPresentationToUiMapper: SolleRelMonthlyUiMapper

    /**
     * Converts the current graphType into the argument passed to viewModel.onShareEventsAction
     * when the share icon is tapped.
     */
    lateinit var graphTypeUiToPeriodPresentationMapper: OutageTypeToDomainMapper

    lateinit var presentationToOutageListEventsUiMapper: SolleRelEventPresentationToUiMapper

    /**
     * Supplies the resources and the header formatting used for each line of the shared text.
     */
    lateinit var solleRelShareStringProvider: SolleRelHeaderFormatter

    /**
     * Only its context is used, both to find the documents directory and to build the FileProvider
     * URI.
     */
    lateinit var textFileSharingIntentProvider: ContextHolder

    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Set by the adapter before the card is bound; every share request uses it.
     */
    lateinit var graphType: GraphType
    /**
     * Holds the time of the last share tap. navigateTo subtracts it from the current time to
     * report how long the events took to load.
     */
    private var lastShareTimeMillis: Long = 0
    /**
     * These lazy lookups resolve on first use, which must come after the layout is inflated in
     * init.
     */
    private val cardTitle: TextView by lazy { findViewById<TextView>(R.id.network_outage_card_title) }
    private val cardSubtitle: TextView by lazy { findViewById<TextView>(R.id.network_outage_card_subtitle) }
    private val last30DaysHistoryGraph: SolleRelLast30DaysHistoryGraph by lazy { findViewById<SolleRelLast30DaysHistoryGraph>(R.id.network_outage_last_30_days_history_graph) }
    private val loadingView: View by lazy { findViewById<View>(R.id.network_outage_graph_loading_layout) }
    private val shareOutagesView: View by lazy { findViewById<View>(R.id.share_outage_events_icon) }
    private val shareProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.share_outage_events_progress) }
    private val yearlyOutageHistoryGraph: SolleRelYearlyHistoryGraph by lazy { findViewById<SolleRelYearlyHistoryGraph>(R.id.network_outage_yearly_history_graph) }

    override val viewModel: SolleRelHistoryCardViewModel by viewModels()

    init {
        graphType = GraphType.OutageCountGraphType
        // Inflation has to come before the click listener below, because shareOutagesView is
        // looked up lazily inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.cardview_network_outage_history, this, true)
        setCardListener(this)
        shareOutagesView.setOnClickListener {
            lastShareTimeMillis = System.currentTimeMillis()
            // The icon and progress bar follow Sharing's flags until resetSharingState runs at the
            // end of navigateTo.
            setSharingState(SharingState.Sharing)
            viewModel.onShareEventsAction(graphTypeUiToPeriodPresentationMapper.toPresentation(graphType))
        }
    }

    private fun resetSharingState() {
        setSharingState(SharingState.Shared)
    }

    private fun setSharingState(sharingState: SharingState) {
        // The icon uses INVISIBLE so it keeps its layout space while hidden, whereas the progress
        // bar uses GONE.
        shareOutagesView.visibility = if (sharingState.isShareVisible) {
            VISIBLE
        } else {
            INVISIBLE
        }
        shareProgress.visibility = if (sharingState.isProgressVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Only SharingOutageList is handled, and any other ErrorState is ignored. Events are mapped to
     * list items on the calling thread before the coroutine starts.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is SharingOutageState.SharingOutageList -> {
                val uiOutages = dialogCommand.outageEvents.map {
                    presentationToOutageListEventsUiMapper.map(
                        SolleRelEventPresentationToUiMapper.MapperInput(
                            solleRelEvent = it,
                            is24HourFormat = android.text.format.DateFormat.is24HourFormat(
                                context
                            )
                        )
                    )
                }
                // The timestamp is taken when navigateTo runs and has one-second resolution. Two
                // shares within the same second get the same file name, and writeText then
                // replaces the earlier file.
                val dateString = SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                    .format(Date())
                val fileName = "Network_outages_$dateString.txt"
                // Text building runs on the Default dispatcher, and file writing and starting the
                // activity switch back to Main below.
                lifecycleScope.launch(Dispatchers.Default) {
                    // Each event becomes a tab-indented line with its start and end times and its
                    // date label. Each header becomes its title followed by the formatted header.
                    val outagesTextLines: List<String> = uiOutages.mapIndexed { index, outage ->
                        StringBuilder().apply {
                            // Every header except the first entry is preceded by an empty line
                            if (index > 0 && outage is GraphState.ListItem.Header) {
                                // Together with joinToString("\n"), this puts a blank line between
                                // groups. For example, header, event, header becomes "H1\n\t
                                // e1\n\nH2".
                                append("\n")
                            }
                            when (outage) {
                                is GraphState.ListItem.Event -> append(
                                    "\t ${
                                        solleRelShareStringProvider.resources.getString(
                                            R.string.network_outage_duration_time_format,
                                            outage.startTime,
                                            outage.endTime
                                        )
                                    } ${outage.dateLabel}"
                                )
                                is GraphState.ListItem.Header -> append(
                                    "${outage.title}: ${
                                        solleRelShareStringProvider.formatHeader(
                                            outage,
                                            solleRelShareStringProvider.resources
                                        )
                                    }"
                                )
                            }
                        }.toString()
                    }
                    val outagesText = outagesTextLines.joinToString("\n")
                    // The reported duration runs from the share tap to the point where the text is
                    // built, and the event count includes header items.
                    analyticsReporter.report(
                        ShareOutageEvents(
                            eventCount = uiOutages.size,
                            loadingDurationInMillis = System.currentTimeMillis() - lastShareTimeMillis
                        )
                    )
                    withContext(Dispatchers.Main) {
                        val file =
                            File(
                                textFileSharingIntentProvider.context.getExternalFilesDir(
                                    Environment.DIRECTORY_DOCUMENTS
                                ), fileName
                            )
                        file.writeText(outagesText)
                        // The authority is the package name plus ".fileprovider", so it must match
                        // a FileProvider declared under that name for the app.
                        val fileUri = FileProvider.getUriForFile(
                            textFileSharingIntentProvider.context,
                            "${textFileSharingIntentProvider.context.packageName}.fileprovider",
                            file
                        )
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_STREAM, fileUri)
                            // Without this flag, the receiving app could not open the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }.let {
                            // A null chooser title leaves the choice of title to the system.
                            context.startActivity(Intent.createChooser(it, null))
                        }
                        // Restores the icon only after a successful launch. If the write or
                        // startActivity throws, the progress state remains.
                        resetSharingState()
                    }
                }
            }
        }
    }

    /**
     * Each render recomputes everything from the state, so it also overwrites a Sharing state that
     * is in progress.
     */
    override fun renderViewState(viewState: NetworkOutageHistoryCardState) = with(viewState) {
        val uiType = graphTypePresentationToUiMapper.map(loadingState)
        val last30DaysStatistics = last30DaysPresentationToUiMapper.map(last30Days)
        val yearlyStatistics = yearlyPresentationToUiMapper.map(yearly)
        cardTitle.text = resources.getString(uiType.titleRes)
        cardSubtitle.text = resources.getString(uiType.subtitleRes)
        // Exactly one graph is visible, chosen by the mapped type, and the hidden one is not
        // refilled.
        yearlyOutageHistoryGraph.visibility =
            if (uiType == GraphType.OutageDurationGraphType) VISIBLE else GONE
        last30DaysHistoryGraph.visibility =
            if (uiType == GraphType.OutageCountGraphType) VISIBLE else GONE
        when (uiType) {
            GraphType.OutageCountGraphType -> {
                last30DaysHistoryGraph.apply {
                    // The graph is cleared first, then given its period in the statistics' time
                    // zone, then new data, so data is never shown against the previous period.
                    resetData()
                    solleRelPeriod = GraphTimeRange.Last30Days(
                        TimeZone.getTimeZone(last30DaysStatistics.timeZoneIdentifier)
                    )
                    data = (last30DaysUiToGraphModelMapper(last30DaysStatistics.outagesEvents))
                }
            }
            GraphType.OutageDurationGraphType -> {
                yearlyOutageHistoryGraph.apply {
                    resetData()
                    solleRelPeriod = GraphTimeRange.Last12Months(
                        TimeZone.getTimeZone(yearlyStatistics.timeZoneIdentifier)
                    )
                    data = (yearlyUiToGraphModelMapper(yearlyStatistics.monthlyOutages))
                }
            }
        }
        loadingView.visibility = if (isLoading) VISIBLE else GONE
        // When showShare is false, the share controls take the Hidden state.
        setSharingState(if (showShare) SharingState.Shared else SharingState.Hidden)
        // Analytics are reported on every render, including each loading render.
        analyticsReporter.report(OutageGraphScreen(isLoading))
        Unit
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
    }
}
