/*
 * Shows a home-screen card summarising cellular network usage, driven by
 * LteNetworkUsageSummaryViewModel. Construction inflates the layout, attaches the device adapter
 * and optionally starts the network indicator animation. Each bindViewState maps the summary
 * through the injected mapper into a UI model, rewires click listeners for basic or full mode, and
 * fills in icons, labels, monthly stats and the most-active device list. Taps become events
 * through sendEvent or the click-handler objects. Commands coming back are handled by
 * handleDialogCommand, which sends events or opens dialogs, and by handleNavigationCommand, which
 * hands the destination to the onNavigationCommand callback.
 */
package com.galdenix.wifi.ui.cellular

import analytics.AnalyticsEvent
import analytics.SpeedTestCardAction as DashboardCardAction
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.cellular3.DeviceStatusUiToDomainMapper as CellularNetworkStateUiToPresentationMapper
import app.cellular3.CellularDetailsUiMapper as CellularNetworkSummaryPresentationToUiMapper
import app.common.navigation.PresentationDestination
import app.device.events.ConfirmCellularEvent
import app.device.events.DeviceSelectionCleared
import app.device.events.MostActiveDeviceEvent
import app.device.events.OpenCellularDetailsEvent
import app.device.events.OpenCellularSettingsEvent
import app.device.events.SimErrorEvent
import app.navigation.lte.BaseCellularCard
import settings.AnimationSettings
import app.ui.clickhandler.ClickHandler
import app.ui.dialog.createDialogOnView
import app.animation.AnimatedDrawable
import inflation.inflateView
import app.ui.support.CardCommandListener
import app.ui.view.addDividers
import app.ui.view2.dimView
import app.ui.view2.postDrawableToView
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.showView
import cellular.state.LteNetworkUsageSummaryViewState
import app.lte.model.CellularUsageState as CellularNetworkUsageSummaryUi
import clicklisteners.ClickDispatcher
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.viewmodel.viewModelExtras
import com.galdenix.common.ui.viewmodel.viewModelProviderFactory
import com.galdenix.common.ui.viewmodel.viewModelStore
import com.galdenix.wifi.presentation.cellular.LteNetworkUsageSummaryViewModel
import com.galdenix.wifi.ui.cellular.adapter.CellularDeviceNetworkConsumptionAdapter
import com.plumewifi.plume.R
import javax.inject.Inject
import lte.usage.CellularNetworkAction
import protection.ui.ActionClickListener
import protection.ui.NavigationClickListener

/**
 * Implements CardCommandListener and registers itself as that listener in init, so the same object
 * renders state and reacts to the commands it triggers.
 */
class CellularNetworkUsageSummaryCard @JvmOverloads constructor(
    context: Context,
) : BaseCellularCard(context, null, R.attr.baseCardViewStyle), CardCommandListener {

    /**
     * Turns the view state's cellularNetworkSummary into the UI model that bindViewState casts and
     * reads.
     */
    @Inject
    lateinit var cellularNetworkSummaryPresentationToUiMapper: CellularNetworkSummaryPresentationToUiMapper

    /**
     * Turns the connection status type into the presentation state carried by the ClickDispatcher
     * built in bindViewState.
     */
    @Inject
    lateinit var cellularNetworkStateUiToPresentationMapper: CellularNetworkStateUiToPresentationMapper

    /**
     * Read inside init, so it must already be injected when init runs; otherwise the lateinit
     * access throws.
     */
    @Inject
    lateinit var adapter: CellularDeviceNetworkConsumptionAdapter

    /**
     * Created on first access from this card's own view model store, factory and extras, rather
     * than from a fragment or activity.
     */
    override val viewModel: LteNetworkUsageSummaryViewModel by ViewModelLazy(
        LteNetworkUsageSummaryViewModel::class,
        this::viewModelStore,
        this::viewModelProviderFactory,
        this::viewModelExtras
    )

    /**
     * Defaults to a no-op, so navigation commands are silently dropped until a host assigns a
     * handler.
     */
    var onNavigationCommand: (PresentationDestination) -> Unit = {}

    /**
     * Each view lookup is deferred until first use, which happens after init has inflated the
     * layout; a lookup done before inflation would find nothing.
     */
    private val cellularNetworkUsageSummaryViewLazy = lazy {
        findViewById<ConstraintLayout>(R.id.cellular_network_usage_summary_root)
    }

    private val cellularSignalIndicatorViewLazy = lazy {
        findViewById<ImageView>(R.id.cellular_network_usage_summary_signal_icon)
    }

    private val cellularNetworkIndicatorViewLazy = lazy {
        findViewById<ImageView>(R.id.cellular_network_usage_summary_network_icon)
    }

    private val cellularNetworkCheckSpeedLabelLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_check_speed_label)
    }

    private val cellularNetworkCheckSpeedViewLazy = lazy {
        findViewById<View>(R.id.cellular_network_usage_summary_check_speed_view)
    }

    private val cellularNetworkConnectionStatusLabelLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_connection_status_label)
    }

    private val monthStatsUsageLabelLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_stat_usage_label)
    }

    private val monthStatsUsageValueLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_stat_usage_value)
    }

    private val monthStatsEventsLabelLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_stat_events_label)
    }

    private val monthStatsEventsValueLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_stat_events_value)
    }

    private val mostActiveDevicesCountLazy = lazy {
        findViewById<TextView>(R.id.cellular_network_usage_summary_most_active_devices_value)
    }

    private val mostActiveDevicesEmptyViewLazy = lazy {
        findViewById<View>(
            R.id.cellular_network_usage_summary_most_active_devices_empty_view
        )
    }

    private val mostActiveDevicesListLazy = lazy {
        findViewById<RecyclerView>(
            R.id.cellular_network_usage_summary_most_active_devices_list
        )
    }

    private val viewAllContainerLazy = lazy {
        findViewById<ConstraintLayout>(R.id.cellular_network_usage_summary_view_all_container)
    }

    /**
     * One listener instance shared by every view that is wired in basic mode, including the status
     * label, check-speed label and view in bindViewState.
     */
    private val sharedClickListener: View.OnClickListener = ClickHandler(this, 7)

    /**
     * These delegates read through the Lazy holders above, so each findViewById runs at most once
     * per card.
     */
    private val cellularNetworkUsageSummaryView by cellularNetworkUsageSummaryViewLazy
    private val cellularSignalIndicatorView by cellularSignalIndicatorViewLazy
    private val cellularNetworkIndicatorView by cellularNetworkIndicatorViewLazy
    private val cellularNetworkCheckSpeedLabel by cellularNetworkCheckSpeedLabelLazy
    private val cellularNetworkCheckSpeedView by cellularNetworkCheckSpeedViewLazy
    private val cellularNetworkConnectionStatusLabel by cellularNetworkConnectionStatusLabelLazy
    private val monthStatsUsageLabel by monthStatsUsageLabelLazy
    private val monthStatsUsageValue by monthStatsUsageValueLazy
    private val monthStatsEventsLabel by monthStatsEventsLabelLazy
    private val monthStatsEventsValue by monthStatsEventsValueLazy
    private val mostActiveDevicesCount by mostActiveDevicesCountLazy
    private val mostActiveDevicesEmptyView by mostActiveDevicesEmptyViewLazy
    private val mostActiveDevicesList by mostActiveDevicesListLazy
    private val viewAllContainer by viewAllContainerLazy

    init {

        // Must run before any lazy view below is touched, because the lookups search this card's
        // inflated children.
        inflateView(R.layout.card_cellular_network_usage_summary, true)

        cardElevation = resources.getDimension(R.dimen.home_subsection_card_elevation)

        setBackgroundResource(R.drawable.rounded_corners_grey_border_white_background)

        // The adapter is attached once here; later binds only push new lists into it with
        // submitList.
        mostActiveDevicesList.adapter = adapter
        mostActiveDevicesList.addDividers(
            R.color.grey,
            R.dimen.most_active_devices_summary_divider_start_margin
        )

        // When animations are off, the indicator keeps whatever drawable the layout gives it and
        // nothing is started.
        if (AnimationSettings.isEnabled(this)) {
            val networkIndicatorDrawable =
                AnimatedDrawable.create(context, R.drawable.avd_network_indicator)
            cellularNetworkIndicatorView.setImageDrawable(networkIndicatorDrawable)
            // restart the network indicator animation from its callback
            networkIndicatorDrawable.postDrawableToView(cellularNetworkIndicatorView) {
                networkIndicatorDrawable.start()
            }
            // Starts the first cycle; the callback above handles the repeats.
            networkIndicatorDrawable.start()
        }
        cardCommandListener = this
    }

    /**
     * Called on every bind, so the listeners for the current mode replace the previous ones. In
     * basic mode a device tap ignores its MAC and only sends DeviceSelectionCleared. In full mode
     * a tap first reports the most-active-device analytics event and then sends
     * MostActiveDeviceEvent with that MAC.
     */
    private fun setupClickListeners(isBasicMode: Boolean) {
        if (isBasicMode) {
            viewAllContainer.setOnClickListener(sharedClickListener)
            cellularNetworkUsageSummaryView.setOnClickListener(sharedClickListener)
            adapter.onMostActiveDeviceClicked = {
                sendEvent(DeviceSelectionCleared)
            }
        } else {
            viewAllContainer.setOnClickListener(ActionClickListener(this, 5))
            adapter.onMostActiveDeviceClicked = { macAddress: String ->
                globalAnalyticsReporter().report(
                    AnalyticsEvent.HomeEvent.HomeAdaptTapEvent.ConnectionInformation(
                        DashboardCardAction.MostActiveDeviceAction.INSTANCE
                    )
                )
                sendEvent(
                    MostActiveDeviceEvent(macAddress)
                )
            }
            // Full mode also makes the whole card clickable through a navigation listener bound to
            // this card.
            setOnClickListener(NavigationClickListener(this, 6))
        }
    }

    /**
     * The cast throws ClassCastException for any other ViewState, and so does the cast of the
     * mapper's result.
     */
    override fun bindViewState(viewState: ViewState) {
        viewState as LteNetworkUsageSummaryViewState
        (cellularNetworkSummaryPresentationToUiMapper.map(viewState.cellularNetworkSummary) as CellularNetworkUsageSummaryUi)
            .also { cellularNetworkUsageSummaryUi ->
                cellularNetworkUsageSummaryView.setVisibleIf(cellularNetworkUsageSummaryUi.isCellularEnabled)
                // Basic mode keeps the summary on screen but dims it, instead of hiding it.
                if (viewState.isBasicMode) {
                    cellularNetworkUsageSummaryView.dimView()
                } else {
                    cellularNetworkUsageSummaryView.showView()
                }

                setupClickListeners(viewState.isBasicMode)

                // handle switch state
                if (cellularNetworkUsageSummaryUi is CellularNetworkUsageSummaryUi.Enabled) {
                    cellularNetworkCheckSpeedLabel.run {
                        // A switched-off connection leaves the check-speed label at half opacity
                        // and removes the indicator and check-speed view from the layout.
                        alpha = if (cellularNetworkUsageSummaryUi.isEnabled) 1f else .5f
                    }
                    cellularNetworkIndicatorView.run {
                        visibility = if (cellularNetworkUsageSummaryUi.isEnabled) {
                            VISIBLE
                        } else GONE
                    }
                    cellularNetworkCheckSpeedView.run {
                        visibility = if (cellularNetworkUsageSummaryUi.isEnabled) {
                            VISIBLE
                        } else GONE
                    }
                    cellularSignalIndicatorView
                        .setImageResource(cellularNetworkUsageSummaryUi.signalStrength.iconResourceId)

                    // The list updates asynchronously through the adapter, while the count label
                    // below is set right away.
                    adapter.submitList(cellularNetworkUsageSummaryUi.cellularDevicesUsages)
                    mostActiveDevicesCount.text = resources.run {
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument. With 1 the singular form is used; with 3 the plural
                        // form is used, and 3 is inserted into it.
                        getQuantityString(
                            R.plurals.cellular_network_usage_summary_most_active_devices_label,
                            cellularNetworkUsageSummaryUi.cellularMostActiveDevicesCount,
                            cellularNetworkUsageSummaryUi.cellularMostActiveDevicesCount
                        )
                    }

                    // Inside run, updateLabels and statusType belong to the connection status, not
                    // to the card.
                    cellularNetworkUsageSummaryUi.lteConnectionStatus.run {
                        updateLabels(
                            cellularNetworkConnectionStatusLabel,
                            cellularNetworkCheckSpeedLabel
                        )
                        val cellularNetworkState = cellularNetworkStateUiToPresentationMapper.toPresentation(
                            statusType
                        )
                        // Basic mode reuses the shared listener. Otherwise a ClickDispatcher
                        // carries the mapped network state, so a tap depends on the status seen at
                        // the last bind.
                        val onClickListener: View.OnClickListener = if (viewState.isBasicMode) {
                            sharedClickListener
                        } else {
                            ClickDispatcher(this@CellularNetworkUsageSummaryCard, cellularNetworkState, 3)
                        }

                        // All three status views get the same listener object, so tapping any of
                        // them behaves the same.
                        cellularNetworkCheckSpeedLabel.setOnClickListener(onClickListener)
                        cellularNetworkCheckSpeedView.setOnClickListener(onClickListener)
                        cellularNetworkConnectionStatusLabel.setOnClickListener(onClickListener)
                    }

                    val monthlyUsageTime = cellularNetworkUsageSummaryUi.monthlyUsageTime
                    val numberOfEvents = cellularNetworkUsageSummaryUi.numberOfEvents
                    val monthOfYear = cellularNetworkUsageSummaryUi.monthOfYear

                    // Both month labels take the same monthOfYear argument, so the usage and
                    // events stats always name the same month.
                    monthStatsUsageLabel.text =
                        resources.getString(
                            R.string.cellular_network_usage_summary_stat_usage_label,
                            monthOfYear
                        )
                    monthStatsEventsLabel.text =
                        resources.getString(
                            R.string.cellular_network_usage_summary_stat_events_label,
                            monthOfYear
                        )
                    // Usage time and event count are already text in the UI model and are shown
                    // without formatting.
                    monthStatsUsageValue.text = monthlyUsageTime
                    monthStatsEventsValue.text = numberOfEvents

                    // handle empty state
                    (!viewState.isDataLoading &&
                            cellularNetworkUsageSummaryUi.cellularDevicesUsages.isEmpty()).run {
                        // The empty view appears only when loading has finished and the list is
                        // empty. If data is still loading with an empty list, the expression is
                        // false, so the list and count stay visible and the empty view stays gone.
                        mostActiveDevicesEmptyView.visibility = if (this) VISIBLE else GONE
                        mostActiveDevicesList.visibility = if (this) GONE else VISIBLE
                        mostActiveDevicesCount.visibility = if (this) GONE else VISIBLE
                    }
                }
            }
    }

    /**
     * The values returned by createDialogOnView are discarded, and the suppression covers that.
     * When only matches CellularNetworkAction values, so any other ErrorState does nothing.
     */
    @Suppress("CheckReturnValue")
    override fun handleDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // Details and settings requests are passed on as events; the card itself does not
            // navigate.
            CellularNetworkAction.OpenCellularDetails -> sendEvent(OpenCellularDetailsEvent)
            CellularNetworkAction.OpenCellularSettings -> sendEvent(OpenCellularSettingsEvent)
            // A SIM error only shows an informational dialog, while SimErrorResolved below sends
            // an event instead.
            CellularNetworkAction.SimError -> {
                createDialogOnView(
                    titleRes = R.string.cellular_network_usage_summary_sim_error_dialog_title,
                    messageRes = R.string.cellular_network_usage_summary_sim_error_dialog_description,
                    positiveButtonRes = R.string.cellular_network_usage_summary_dialog_positive,
                    allCaps = true
                )
            }

            CellularNetworkAction.SimErrorResolved -> sendEvent(SimErrorEvent)
            // Like the SIM error dialog, this one has only a positive button with no click action,
            // so tapping it just closes the dialog.
            CellularNetworkAction.CarrierError -> {
                createDialogOnView(
                    titleRes = R.string.cellular_network_usage_summary_carrier_error_dialog_title,
                    messageRes = R.string.cellular_network_usage_summary_carrier_error_dialog_description,
                    positiveButtonRes = R.string.cellular_network_usage_summary_dialog_positive,
                    allCaps = true
                )
            }

            // This is the only dialog with a confirmation step: ConfirmCellularEvent is sent only
            // from its positive button, and the negative button sends nothing.
            CellularNetworkAction.ActiveCellular -> {
                this.createDialogOnView(
                    messageRes = R.string.cellular_network_usage_summary_active_cellular_dialog_title,
                    negativeButtonRes = R.string.cellular_network_usage_summary_active_cellular_dialog_negative,
                    onPositiveButtonClick = { sendEvent(ConfirmCellularEvent) },
                    positiveButtonRes = R.string.cellular_network_usage_summary_active_cellular_dialog_positive,
                    allCaps = false
                )
            }

            // This dialog only informs the user and sends no event.
            CellularNetworkAction.InactiveCellular -> {
                createDialogOnView(
                    messageRes = R.string.cellular_network_usage_summary_inactive_cellular_dialog_title,
                    positiveButtonRes = R.string.cellular_network_usage_summary_dialog_positive,
                    allCaps = false
                )
            }
        }
    }

    /**
     * Passes every destination unchanged to whatever handler the host assigned to
     * onNavigationCommand.
     */
    override fun handleNavigationCommand(presentationDestination: PresentationDestination) {
        onNavigationCommand(presentationDestination)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
