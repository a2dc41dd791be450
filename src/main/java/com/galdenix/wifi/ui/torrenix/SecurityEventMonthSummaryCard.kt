/*
 * Shows a card summarising the last month of security events: a header with the total count and a
 * date range, a graph, and a selectable list of per-type counts. The init block inflates the
 * layout and wires the list and header callbacks, and bindViewState then renders each state, which
 * it casts to the month-summary view state. Picking a list entry reports a one-based index to the
 * registered listener and hands the mapped filter to the view model, whose next state drives the
 * graph selection and the list highlight. The three mapper fields are lateinit, so they must be
 * set before a state is bound or an item is clicked.
 */
package com.galdenix.wifi.ui.torrenix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelLazy
import app.valranor.contract.ViewState
import app.common.navigation.PresentationDestination
import app.ui.mapping.DataStatisticsUiToSecurityEventFilterPresentationMapper
import app.ui.mapping.DeviceSecurityListUiMapper
import app.ui.mapping.SecurityEventTimeMapping
import app.viewstate2.SecurityEventMonthSummaryViewState
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.torrenix.presentation.torrenix.SecurityEventMonthSummaryViewModel
import com.galdenix.torrenix.presentation.torrenix.model.SecurityEventFilterTypePresentationModel
import com.galdenix.widget.datastatistics.model.DataStatisticsUiModel
import com.galdenix.widget.datastatistics.DataStatisticsListView
import com.plumewifi.plume.R
import torrenix.ui2.BaseSecurityEventCard
import torrenix.ui2.SecurityEventCardCommand
import torrenix.ui2.SummaryCardCommandListener
import statistics.DataStatisticsEntry
import com.galdenix.wifi.presentation.torrenix.model.SecurityEventFilterTypePresentationModel as SecurityEventFilterTypeArgument

class SecurityEventMonthSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSecurityEventCard(context, attrs, R.attr.baseCardViewStyle), DataStatisticsListView.OnItemClickListener {

    /**
     * Turns a clicked list entry into the filter passed to the view model; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dataStatisticsUiToSecurityEventFilterPresentationMapper:
            DataStatisticsUiToSecurityEventFilterPresentationMapper
    lateinit var securityEventTypeCountPresentationToDataStatisticsUiMapper:
            DeviceSecurityListUiMapper
    /**
     * Supplies the clock and the month formatter used to build the header subtitle.
     */
    lateinit var securityEventDateRangeResolver: SecurityEventTimeMapping

    /**
     * Created on first access from this card's view model store, factory and extras, so it lives
     * as long as that store does.
     */
    override val viewModel by ViewModelLazy(
        SecurityEventMonthSummaryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * The lazy views are looked up once and cached, and their first access must come after the
     * inflate in init.
     */
    private val securityEventHeader: SecurityEventMonthGraphHeaderView by lazy {
        findViewById(R.id.card_digital_security_month_events_header)
    }
    private val securityEventMonthSummaryGraph: SecurityEventMonthSummaryGraph by lazy {
        findViewById(R.id.card_digital_security_events_graph)
    }
    private val securityEventTypeSummaryView: DataStatisticsListView by lazy {
        findViewById(R.id.card_security_event_month_summary_data_statistics_list_view)
    }

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val securityEventViewAll: View
        get() = findViewById(R.id.card_security_view_all)

    private val securityEventViewAllText: TextView
        get() = findViewById(R.id.card_security_view_all_text)

    private val container: CardView
        get() = findViewById(R.id.container_card_view)

    /**
     * Forwarded to the graph when set; the graph's own default no-op stays until then.
     */
    fun setOnDataColumnSelected(onDataColumnSelected: (index: Int, count: Int) -> Unit) {
        securityEventMonthSummaryGraph.onChartColumnSelected = onDataColumnSelected
    }
    private var onStatisticItemChanged: (statistic: DataStatisticsUiModel) -> Unit = {}
    var onNavigationCommand: (destination: PresentationDestination) -> Unit = {}

    /**
     * Holds the last bound filter type, so a bind can tell whether the filter changed.
     */
    private var selectedMonthIndex = 0

    init {
        // Inflates before any lazy view is touched below, since findViewById finds nothing until
        // the layout is attached.
        View.inflate(context, R.layout.card_digital_security_events, this)

        securityEventTypeSummaryView.apply {
            selectable = true
            onItemClickListener = this@SecurityEventMonthSummaryCard
        }

        setCardListener(SummaryCardCommandListener(summaryCard = this))

        securityEventHeader.apply {
            // The callback is assigned before setupAdvancedSettingsClick runs.
            onAdvancedSettingsClicked = {
                this@SecurityEventMonthSummaryCard.handleCommand(
                    command = SecurityEventCardCommand.ADVANCED_SETTINGS
                )
            }
            setupAdvancedSettingsClick()
        }
    }

    /**
     * An entry that is not in the list gives indexOf -1, so the listener receives 0.
     */
    override fun onItemClick(item: DataStatisticsEntry) {
        // The list's entries come in the order of the filter types, 1 (all events) to 5.
        onStatisticItemChanged(DataStatisticsUiModel(securityEventTypeSummaryView.items.indexOf(item) + 1))
        viewModel.onSecurityEventFilterSelected(
            dataStatisticsUiToSecurityEventFilterPresentationMapper.mapInput(input = item)
        )
    }

    override fun bindViewState(viewState: ViewState) {
        // Any other ViewState type makes this cast throw ClassCastException.
        viewState as SecurityEventMonthSummaryViewState

        securityEventHeader.apply {
            deviceCount = viewState.securityEventTypeCount.totalCount
            // The subtitle takes the form "start - end", with both ends formatted by the same
            // mapper from a single read of the clock.
            subtittle = securityEventDateRangeResolver.run {
                    val currentTime = timeProvider.currentTimeMillis()
                    val endDate = monthRangeMapper.formatValue(currentTime)

                    // Range starts 30 days (in milliseconds) before now
                    monthRangeMapper.formatValue(currentTime - 2592000000L) +
                            " - " + endDate
                }
            title = resources.getString(
                R.string.digital_security_protected_security_event_month_graph_header_title
            )
            setAdvancedSettingsIconVisible(visible = viewState.isAdvancedSettingsAvailable)
        }

        // A change of filter type clears the graph's column selection, while a repeated state with
        // the same filter keeps it.
        if (selectedMonthIndex != viewState.selectedFilterType) {
            securityEventMonthSummaryGraph.clearSelection()
        }

        selectedMonthIndex = viewState.selectedFilterType

        securityEventMonthSummaryGraph.data = viewState.securityEventMonthSummaryGraphData

        val resolvedItems = securityEventTypeCountPresentationToDataStatisticsUiMapper.map(
            input = viewState.securityEventTypeCount
        )

        // Lists are compared by equality, so the items and the view-all text are only reassigned
        // when the mapped counts change.
        if (securityEventTypeSummaryView.items != resolvedItems) {
            securityEventTypeSummaryView.items = resolvedItems

            securityEventViewAllText.text =
                resources.getString(R.string.security_event_month_graph_view_all)
        }

        // Runs on every bind, so the highlight always follows the state's filter type even when
        // the items are unchanged.
        securityEventTypeSummaryView.selectItem(
            viewState.selectedFilterType
        )
    }

    /**
     * The card's view model, in the call form of the fragments that host the card.
     */
    @JvmName("summaryViewModel")
    fun getViewModel(): SecurityEventMonthSummaryViewModel = viewModel

    fun setOnStatisticItemChanged(onStatisticItemChanged: (statistic: DataStatisticsUiModel) -> Unit) {
        this.onStatisticItemChanged = onStatisticItemChanged
    }

    /**
     * Only scopes the summary to the data context; the summary is loaded once a filter type is
     * selected.
     */
    fun initDataContext(dataContext: DataContextPresentationModel) {
        viewModel.onDataContextChanged(dataContext)
    }

    /**
     * Unlike initDataContext, this also reloads right away and bypasses the cache.
     */
    fun changeDataContext(dataContext: DataContextPresentationModel) {
        viewModel.onDataContextChanged(dataContext)
        viewModel.loadSecurityEvents(useCache = false)
    }

    fun selectFilterType(filterType: SecurityEventFilterTypeArgument) {
        // Converts between the two filter enums by constant name, and valueOf throws
        // IllegalArgumentException if the name has no match.
        viewModel.onSecurityEventFilterSelected(SecurityEventFilterTypePresentationModel.valueOf(filterType.name))
    }

}
