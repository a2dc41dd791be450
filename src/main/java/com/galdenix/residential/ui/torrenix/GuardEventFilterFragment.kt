/*
 * Lets the user choose whose guard events to show and over which time period, then returns both
 * choices to the previous screen. In onViewCreated the screen view is reported, the app bar is
 * wired, the owner card is set up from the navigation arguments, and the history tab matching the
 * incoming period is selected. On save, the card's selected owner context and the selected tab
 * position are each mapped twice: once into analytics arguments and once into a
 * BackPresentationDestination handed to the view model. The card, the tab layout and
 * timePeriodEventFilter look their views up through requireView, so they work only while the
 * fragment's view exists.
 */
package com.galdenix.residential.ui.torrenix

import app.subscription.TorreNixActionSheet2
import analytics.AnalyticsReporter
import analytics.keys.GuardAction
import analytics.keys.ScreenViewEvent
import analytics.keys.TimeRange
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.torrenix.presentation.guardevents.GuardEventFilterViewModel
import com.galdenix.residential.ui.torrenix.widgets.TorreNixOwnerSelectionCard
import com.galdenix.residential.ui.torrenix.widgets.HistoryFilterTabLayout
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.torrenix.navigation2.TorreNixDestinationMapper2
import eventmapping.DigitalSecurityTimePeriodToEventMapper
import app.hostaddress.destination.BackPresentationDestination
import app.valranor.contract.ErrorState as NoErrorArg
import app.valranor.contract.NotLoading as NoLoadingArg
import guardeventfilter.DataContextToEventMapper
import guardeventfilter.TorreNixOwnerContextToEventArgMapper
import app.torrenix.navigation.GuardEventFilterArgs
import app.torrenix.navigation.GuardEventFilterTabListener
import javax.inject.Inject
import app.common.navigation.PresentationDestination
import app.ui.mapping.DataContextUiToPresentationMapper
import app.ui.mapping.DeviceTypeMapper as TorreNixTimePeriodPresentationMapper
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class GuardEventFilterFragment : Hilt_GuardEventFilterFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_guard_event_filter
    /**
     * Obtained through the viewModels delegate, so the instance is scoped to this fragment and
     * survives configuration changes.
     */
    override val viewModel: GuardEventFilterViewModel by viewModels()
    private val navArguments: GuardEventFilterArgs by navArgs()
    /**
     * Evaluated once, on first read, from the navigation arguments; the owner card and its header
     * are hidden when the incoming data context is a Device.
     */
    private val shouldShowTorreNixOwner: Boolean by lazy {
        navArguments.dataContext !is DataContextNavigationArgument.Device
    }

    /**
     * Looked up on every access; requireView throws IllegalStateException if read before the view
     * is created or after it is destroyed.
     */
    private val devicesBelongToCard: TorreNixOwnerSelectionCard
        get() = requireView().findViewById(R.id.guard_event_filter_devices_belong_to_card)

    private val historyFilterTabLayout: HistoryFilterTabLayout
        get() = requireView().findViewById(R.id.guard_event_filter_history_filter)

    /**
     * Recomputed on each read from the currently selected tab, for example position 1 gives
     * Last7Days, which the mapper then turns into a TimeRange.
     */
    val timePeriodEventFilter: TimeRange
        get() {
            return torreNixTimePeriodToEventMapper.map(
                torreNixTimePeriodTypeBy(historyFilterTabLayout.selectedTabPosition),
            )
        }

    @Inject
    override lateinit var destinationMapper: TorreNixDestinationMapper2

    @Inject
    lateinit var dataContextUiToPresentationMapper: DataContextUiToPresentationMapper

    @Inject
    lateinit var torreNixTimePeriodToEventMapper: DigitalSecurityTimePeriodToEventMapper

    @Inject
    lateinit var dataContextToEventMapper: DataContextToEventMapper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var torreNixOwnerContextToEventArgMapper: TorreNixOwnerContextToEventArgMapper

    @Inject
    lateinit var torreNixTimePeriodPresentationMapper: TorreNixTimePeriodPresentationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view reports the screen again.
        analyticsReporter.report((ScreenViewEvent.GuardApplyFiltersScreen.INSTANCE))

        val appBar = requireView().findViewById<ActionAppBar>(R.id.guard_event_filter_action_app_bar)
        // Close navigates back without carrying a result; save first reports the tap with the
        // chosen owner and interval, then navigates back with the same selections as presentation
        // models.
        appBar.setOnActionListener(ActionBarListener (
            onCloseListener = {
                viewModel.navigateBack()
            },
            onSaveListener = {
                val owner = dataContextToEventMapper.map(devicesBelongToCard.selectedOwnerContext)
                analyticsReporter.report(
                    GuardAction.TapAction.ApplyFilterApply(
                        belongingTo = owner,
                        timeInterval = timePeriodEventFilter,
                    )
                )

                viewModel.navigate(
                    BackPresentationDestination(
                        dataContext = dataContextUiToPresentationMapper.map(devicesBelongToCard.selectedOwnerContext),
                        timePeriod = torreNixTimePeriodPresentationMapper.map(
                            torreNixTimePeriodTypeBy(historyFilterTabLayout.selectedTabPosition),
                        ),
                    ),
                )
            },
        ))

        // The card is set up before its visibility is decided, and save reads selectedOwnerContext
        // whether or not the card is visible, so a hidden card still supplies the incoming
        // context.
        devicesBelongToCard.setupCard(navArguments.dataContext)

        devicesBelongToCard.visibility = if (shouldShowTorreNixOwner) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The header follows the same flag as the card, so the two are always shown or hidden
        // together.
        requireView().findViewById<View>(R.id.people_host_state_selection_card_header).visibility =
            if (shouldShowTorreNixOwner) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Only reports each owner pick to analytics; the selection itself is read later, when save
        // is tapped.
        devicesBelongToCard.onOwnerSelected = { owner ->
            analyticsReporter.report(
                GuardAction.TapAction.ApplyFilterDevicesBelongingTo(
                    belongingTo = torreNixOwnerContextToEventArgMapper.map(owner),
                )
            )
        }

        // The tab order here (0 = Last24Hours, 1 = Last7Days, 2 = Last30Days) must match
        // torreNixTimePeriodTypeBy, or the preselected tab and the applied period disagree.
        historyFilterTabLayout.apply {
            // Any period other than the first two, Last30Days included, preselects tab 2; if that
            // tab does not exist, getTabAt returns null and nothing is selected.
            getTabAt(
                when (navArguments.timePeriod) {
                    is TorreNixTimePeriodUiModel.Last24Hours -> 0
                    is TorreNixTimePeriodUiModel.Last7Days -> 1
                    else -> 2
                },
            )?.select()
            // The listener is added after the preselection, so that programmatic select is not
            // delivered to it.
            addOnTabSelectedListener(GuardEventFilterTabListener(this@GuardEventFilterFragment))
        }
    }

    /**
     * Any position other than 0 or 1, including -1 when no tab is selected, falls through to
     * Last30Days.
     */
    private fun torreNixTimePeriodTypeBy(position: Int): TorreNixTimePeriodUiModel {
        return when (position) {
            0 -> TorreNixTimePeriodUiModel.Last24Hours.instance
            1 -> TorreNixTimePeriodUiModel.Last7Days.instance
            else -> TorreNixTimePeriodUiModel.Last30Days.instance
        }
    }

    override fun onNavigate(destination: PresentationDestination) {
        when (destination) {
            is TorreNixActionSheet2 -> {
                super.onNavigate(destination)
            }
            else -> super.onNavigate(destination)
        }
    }
}
