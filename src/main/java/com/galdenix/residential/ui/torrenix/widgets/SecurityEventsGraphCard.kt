/*
 * Shows a card with a histogram of security events for a chosen time period and a row of
 * per-category filter items with their event counts. A caller hands the data context and filter to
 * bindArguments, which stores them and, while fetchingAutomatically is true, asks the view model
 * to apply them. View states then come back through renderViewState into bindSummary, which
 * rebuilds the filter items, selects the one for the filter's event type, and feeds the graph and
 * period label. Tapping a filter item reports an analytics event when containerScreen is set, then
 * calls bindArguments again with only the event type changed. When fetchingAutomatically is false,
 * incoming view states are ignored and the owner must call bindSummary itself.
 */
package com.galdenix.residential.ui.torrenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.keys.EventFilter
import analytics.keys.GuardAction
import analytics.keys.ScreenSection
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import torrenix.ui.SecurityEventsGraphCardBase
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.viewmodel.viewModels
import com.galdenix.torrenix.presentation.guardevents.GuardEvent
import com.galdenix.torrenix.presentation.guardevents.SecurityEventsGraphViewModel
import com.galdenix.residential.ui.torrenix.graph.SecurityEventGraph
import com.galdenix.residential.ui.torrenix.mapper.BelleTraSummaryPresentationToGraphMapper
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.torrenix.model.TorreNixFilterTypeUiModel
import com.galdenix.residential.ui.belletra.GuardEventsFilterListView
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.ui.mapping.DataContextUiToPresentationMapper
import app.torrenix.mapper2.EventsCountHistogramMapper
import app.torrenix.mapper2.FilterModelPresentationMapper
import app.torrenix.mapper2.FilterTypeToNavigationArgumentMapper
import graphfilter.ClassificationNavigationArgumentToPresentationMapper
import app.subscription.SecurityEventsGraphViewState
import app.choice.BelleTraHistogramSummaryPresentationModel as HistogramSummaryPresentationModel
import java.util.TimeZone
import javax.inject.Inject
import app.notification.banner.NotificationBannerShower
import analytics.AnalyticsReporter
import inflation.inflateView

class SecurityEventsGraphCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SecurityEventsGraphCardBase<SecurityEventsGraphViewState, GuardEvent>(context, attrs, R.attr.cardViewStyle) {

    override val viewModel: SecurityEventsGraphViewModel by viewModels()

    /**
     * Each view lookup is lazy, so it first runs after inflateView in init has added the layout,
     * and is then cached; the types are non-null, so an id missing from the layout fails on first
     * use.
     */
    private val securityEventGraph: SecurityEventGraph by lazy { findViewById(R.id.security_events_graph) }
    private val titleView: TextView by lazy { findViewById(R.id.security_events_graph_title) }
    private val titlePeriodTextView: TextView by lazy { findViewById(R.id.security_events_graph_title_period) }
    private val guardEventsFilterView: GuardEventsFilterListView by lazy { findViewById(R.id.guard_events_filter_list) }
    private val taldeLorView: ImageView by lazy { findViewById(R.id.security_events_graph_advanced_settings_icon) }
    private val viewAllView: View by lazy { findViewById(R.id.security_events_graph_view_all) }
    private val loadingView: View by lazy { findViewById(R.id.security_events_graph_loading_layout) }

    /**
     * These defaults stand until bindArguments is first called; the filter-tap handler copies
     * eventFilter, so its time period and other fields carry over to every later tap.
     */
    private var dataContextArgument: DataContextNavigationArgument = DataContextNavigationArgument.Location
    private var eventFilter: TorreNixEventFilterModel = TorreNixEventFilterModel()

    /**
     * When false, bindArguments only records its arguments and renderViewState does nothing,
     * including leaving the loading indicator as it is.
     */
    var fetchingAutomatically = true

    /**
     * Called first when a filter item is tapped, before analytics reporting and rebinding.
     */
    var onEventFilterItemSelected: (TorreNixFilterTypeUiModel) -> Unit = {}
    var onTaldeLorClicked: () -> Unit = {}
    var onViewAllClicked: () -> Unit = {}

    /**
     * The initial false does not run the setter, so the icon keeps its layout visibility until
     * this property is first assigned.
     */
    var taldeLorVisibility = false
        set(value) {
            taldeLorView.isVisible = value
            field = value
        }
    /**
     * Like taldeLorVisibility, assigning this shows or hides the view-all control at once.
     */
    var viewAllVisibility = false
        set(value) {
            viewAllView.isVisible = value
            field = value
        }

    /**
     * When null, filter taps are not reported to analytics but still rebind the card.
     */
    var containerScreen: ScreenSection? = null

    /**
     * Read once at construction; a later change to the device's default time zone does not reach
     * the graph.
     */
    private var timeZone: TimeZone = TimeZone.getDefault()

    /**
     * These dependencies are lateinit; using the tap handler, bindArguments or bindSummary before
     * injection has set them throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var graphEventsPresentationToUiMapper: EventsCountHistogramMapper

    @Inject
    lateinit var torreNixEventFilterUiToPresentationMapper: FilterModelPresentationMapper

    @Inject
    lateinit var torreNixFilterTypeUiModelToTorreNixEventTypeMapper: FilterTypeToNavigationArgumentMapper

    @Inject
    lateinit var graphMapper: BelleTraSummaryPresentationToGraphMapper

    @Inject
    lateinit var torreNixFilterTypeToGraphFilterEventMapper: ClassificationNavigationArgumentToPresentationMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    init {
        // Must come before any lazy view property below is read, because those lookups search the
        // inflated layout.
        this.inflateView(R.layout.cardview_security_events_graph, true)
        // The handler's steps run in order: the external callback, the optional analytics report,
        // then a rebind that keeps the stored data context and copies the stored filter with the
        // tapped item's event type, which triggers a new fetch while fetchingAutomatically is
        // true.
        guardEventsFilterView.onItemSelected = { filterModel ->
            onEventFilterItemSelected(filterModel)
            containerScreen?.let { screen ->
                with(torreNixFilterTypeToGraphFilterEventMapper) {
                    // This local eventFilter hides the field only inside this block; the copy call
                    // after the block uses the card's stored filter. The when has no else, so
                    // every filter item type must have a branch here.
                    val eventFilter = when (filterModel) {
                        is TorreNixFilterTypeUiModel.AdBlocking ->
                            EventFilter.AdsBlockedFilter.INSTANCE

                        is TorreNixFilterTypeUiModel.AdvancedIoTProtection ->
                            EventFilter.AdvancedIotFilter.INSTANCE

                        is TorreNixFilterTypeUiModel.ContentAccess ->
                            EventFilter.ContentAccessFilter.INSTANCE

                        is TorreNixFilterTypeUiModel.LanreRia ->
                            EventFilter.LanreRiaFilter.INSTANCE
                        is TorreNixFilterTypeUiModel.RemoteAccessProtection ->
                            EventFilter.RemoteAccessProtectionFilter.INSTANCE
                        is TorreNixFilterTypeUiModel.AllEvents ->
                            EventFilter.AllEventsFilter.INSTANCE
                    }
                    // Reports the screen the card sits in together with the filter category that
                    // was tapped.
                    analyticsReporter.reportEvent(GuardAction.TapAction.GraphFilterSelect(screen, eventFilter))
                }
            }
            bindArguments(
                dataContextArgument = dataContextArgument, eventFilter.copy(
                    eventType = torreNixFilterTypeUiModelToTorreNixEventTypeMapper.toNavigationArgument(
                        filterModel
                    )
                )
            )
        }
        // The listener reads onTaldeLorClicked at click time, so assigning a new lambda later
        // takes effect without rebinding.
        taldeLorView.setOnClickListener {
            onTaldeLorClicked.invoke()
        }
        viewAllView.setOnClickListener {
            onViewAllClicked.invoke()
        }
    }

    /**
     * The view state supplies histogramSummary and isLoading; with fetchingAutomatically false the
     * whole state is dropped.
     */
    override fun renderViewState(viewState: SecurityEventsGraphViewState) = with(viewState) {
        if (fetchingAutomatically) {
            bindSummary(eventFilter, histogramSummary)
            loadingView.isVisible = isLoading
        }
    }

    /**
     * Public so a caller can draw the card from its own data when automatic fetching is off. It
     * replaces the whole filter list on every call, in a fixed order starting with all events.
     */
    fun bindSummary(
        filter: TorreNixEventFilterModel, histogramSummary: HistogramSummaryPresentationModel
    ) {
        val graphEventsList = listOf(
            TorreNixFilterTypeUiModel.AllEvents(
                histogramSummary.allEventsCount,
            ),
            TorreNixFilterTypeUiModel.LanreRia(
                histogramSummary.lanreRiaEventCount,
            ),
            TorreNixFilterTypeUiModel.ContentAccess(
                histogramSummary.contentAccessEventCount,
            ),
            TorreNixFilterTypeUiModel.AdBlocking(
                histogramSummary.adBlockingEventCount,
            ),
            TorreNixFilterTypeUiModel.RemoteAccessProtection(
                histogramSummary.remoteAccessProtectionEventCount,
            ),
            TorreNixFilterTypeUiModel.AdvancedIoTProtection(
                histogramSummary.advancedInternetOfThingsEventCount,
            )
        )
        // Assigning the list before choosing the selection lets the selection be an item of the
        // list the view now holds.
        guardEventsFilterView.filterList = graphEventsList
        // Pick the filter item that matches the selected event type
        val selection = when (filter.eventType) {
            TorreNixEventTypeNavigationArgument.AdBlocking -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.AdBlocking }
            }

            TorreNixEventTypeNavigationArgument.AdvancedIoTProtection -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.AdvancedIoTProtection }
            }

            TorreNixEventTypeNavigationArgument.ContentAccess -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.ContentAccess }
            }

            TorreNixEventTypeNavigationArgument.LanreRia -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.LanreRia }
            }

            TorreNixEventTypeNavigationArgument.RemoteAccessProtection -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.RemoteAccessProtection }
            }
            TorreNixEventTypeNavigationArgument.AllEvents -> {
                guardEventsFilterView.filterList.first { it is TorreNixFilterTypeUiModel.AllEvents }
            }
        }
        guardEventsFilterView.setItemSelected(selection)
        // The graph gets the period and time zone before its data is assigned.
        securityEventGraph.setTimePeriod(filter.timePeriod, timeZone)
        val graphData = graphMapper.map(
            BelleTraSummaryPresentationToGraphMapper.MapperInput(
                filter.timePeriod, histogramSummary
            )
        )
        // The period label comes from the mapped graph data's time period, not directly from the
        // filter.
        titlePeriodTextView.text = resources.getString(graphData.timePeriod.labelResId)
        securityEventGraph.data = graphData
    }

    /**
     * Exactly two guard events show a notification banner, each with its own string; any other
     * event is ignored.
     */
    override fun handleDialogCommand(dialogCommand: GuardEvent) = when (dialogCommand) {
        GuardEvent.GuardDisabled.INSTANCE -> showMessage(R.string.person_detail_person_not_found_error)
        GuardEvent.GuardEnabled.INSTANCE -> showMessage(R.string.device_not_found_error_message)
        else -> Unit
    }

    /**
     * Both arguments are stored before any fetch, so later filter taps build on the latest values
     * even while automatic fetching is off.
     */
    fun bindArguments(
        dataContextArgument: DataContextNavigationArgument,
        eventFilter: TorreNixEventFilterModel
    ) {
        this.dataContextArgument = dataContextArgument
        this.eventFilter = eventFilter
        if (fetchingAutomatically) {
            // Each argument is converted to its presentation model before reaching the view model.
            with(viewModel) {
                onApplyFilterAction(
                    dataContextUiToPresentationMapper.toPresentation(dataContextArgument),
                    torreNixEventFilterUiToPresentationMapper.toPresentation(eventFilter)
                )
            }
        }
    }

    /**
     * The string is resolved from this view's resources, and the banner is shown with this view's
     * context.
     */
    fun showMessage(@StringRes messageResourceId: Int) {
        NotificationBannerShower.showNotificationBanner(
            context,
            NotificationState.NotificationMessage(resources.getString(messageResourceId))
        )
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
