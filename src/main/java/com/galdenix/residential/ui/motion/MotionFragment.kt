/*
 * Hosts the motion screen, wiring its cards to the fragment-scoped MotionViewModel, which performs
 * all navigation through MotionDestination values. In onViewCreated the fragment registers itself
 * as the listener on four cards, so their taps come back through onProcessed or handleEvent and
 * are turned into navigation calls or a dialog. Each MotionState delivered to onViewStateChanged
 * enables or dims the sense card container and can trigger a delayed scroll to the section named
 * by senseAction in the navigation arguments. Views are looked up on demand, so every member that
 * touches them needs the view to exist.
 */
package com.galdenix.residential.ui.motion

import ui.empty.EmptyState
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.assignment.AssignStationaryDevicesCardEvent
import cardevent.CardEvent
import com.galdenix.common.ui.view.InterceptTouchLinearLayout
import com.galdenix.common.ui.widget.CollapsingAppBar
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel
import com.galdenix.residential.presentation.sense.MotionViewModel
import com.galdenix.residential.ui.motion.model.LiveMotionScreenPositionUiModel
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard
import com.galdenix.wifi.ui.meldaro.legend.MotionEventLegendCard
import com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.motion.ui.DevicesSummaryEmptyState
import app.motion.ui.DevicesSummaryState
import app.ui.dialog.createDialogOnFragment
import event.BaseEvent
import events.MotionEventReceiver
import host.FragmentHost
import javax.inject.Inject
import app.motion.MotionDestination
import motionstate.MotionState
import motionlegend.MotionEventLegendClickEvent
import app.navigation8.PresentationDestinationMapper
import motion2.MotionFragmentArgs
import motion2.MotionWeekSummaryScrollRunnable as ScrollToSevenDaysRunnable
import motion2.DordaRenSummaryScrollRunnable as ScrollToTodayRunnable
import sense.SenseCardClicked
import viewlifecycle.runDelayedOnViewLifecycle

@AndroidEntryPoint
class MotionFragment : Hilt_MotionFragment<ViewState, ErrorState>(),
    MotionEventReceiver {

    @Inject
    override lateinit var destinationMapper: PresentationDestinationMapper

    override val layoutId: Int = R.layout.fragment_motion
    override val showsToolbar: Boolean = true

    /**
     * Scoped to this fragment, while the membership renewal model is scoped to the activity and so
     * shared with other fragments in it.
     */
    private val motionViewModel by viewModels<MotionViewModel>()
    private val membershipRenewalViewModel by activityViewModels<MembershipRenewalViewModel>()

    /**
     * The base class reads this property, so overriding it points the base class at the
     * fragment-scoped motion model.
     */
    override val viewModel get() = motionViewModel

    /**
     * Supplies senseAction, which chooses the scroll target in onViewStateChanged.
     */
    private val navArgs by navArgs<MotionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CollapsingAppBar>(R.id.motion_fragment_collapsing_app_bar).apply {
            setNavigationOnClickListener {
                viewModel.navigateBack()
            }
        }
        requireView().findViewById<MotionEventLegendCard>(R.id.wifi_motion_event_legend_card).apply {
            setCardListener(listener = this@MotionFragment)
        }
        requireView().findViewById<AssignStationaryDevicesCard>(R.id.assign_stationary_devices_card).apply {
            setCardListener(this@MotionFragment)
        }
        requireView().findViewById<MotionDetectionDevicesSummaryCard>(R.id.motion_detection_devices_summary_card).apply {
            setCardListener(listener = this@MotionFragment)
        }
        requireView().findViewById<MotionSettingsCard>(R.id.motion_settings_card).apply {
            setCardListener(this@MotionFragment)
            // On this screen the settings card shows the pets setting and hides sense detection.
            setPetsSettingsVisible(visible = true)
            setSenseDetectionVisible(visible = false)
        }
        // A container tap and a SenseCardClicked event both lead to the same SenseSettings
        // destination.
        senseCardContainer.setOnClickListener {
            viewModel.navigate(MotionDestination.SenseSettings)
        }
    }

    override fun onProcessed(event: CardEvent) {
        when (event) {
            SenseCardClicked -> {
                viewModel.navigate(destination = MotionDestination.SenseSettings)
            }
            // The legend card's tap (ui.cellular.CardClickListener) opens the legend sheet, which the motion
            // destination mapper resolves.
            MotionEventLegendClickEvent -> viewModel.navigate(destination = MotionDestination.Legend)
            else -> {}
        }
    }

    /**
     * Events not matched below are ignored by returning early.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            DevicesSummaryState.INSTANCE -> {
                viewModel.navigate(destination = MotionDestination.Detail)
            }
            DevicesSummaryEmptyState.INSTANCE -> {
                // An empty devices summary shows an informational dialog with a single OK button
                // instead of navigating.
                this.createDialogOnFragment(
                    titleRes = R.string.motion_detection_devices_summary_info_dialog_title,
                    messageRes = R.string.motion_detection_devices_summary_info_dialog_description,
                    positiveButtonRes = R.string.ok
                )
            }
            EmptyState.INSTANCE -> {
                // Passes true to checkFirstTimeSetup on the view model owned by the alerts state
                // card, not on the fragment's model.
                requireView().findViewById<MotionAlertsStateCard>(R.id.motion_alert_state_card).viewModel.checkFirstTimeSetup(true)
            }
            is AssignStationaryDevicesCardEvent -> {
                // The tapped device's MAC address travels in the destination so the next screen
                // can identify it.
                viewModel.navigate(
                    destination = MotionDestination.StationaryDeviceEvent(
                        macAddress = event.macAddress
                    )
                )
            }
            else -> return
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        (viewState as MotionState).apply {
            // While touch is blocked the container intercepts touches and is drawn at 0.5 alpha,
            // otherwise at full opacity.
            senseCardContainer.shouldInterceptTouch = isTouchBlocked
            senseCardContainer.alpha = if (isTouchBlocked) 0.5f else 1f

            if (shouldScrollToPosition) {
                // Scrolls to the section requested by the navigation arguments
                runDelayedOnViewLifecycle(300 * 5) {
                // A null senseAction is treated as None, and the None branch does nothing.
                when (navArgs.senseAction ?: LiveMotionScreenPositionUiModel.None) {
                        LiveMotionScreenPositionUiModel.None -> null
                        LiveMotionScreenPositionUiModel.Today -> {
                            // Posting queues the scroll on the scroll view's message queue, so it
                            // runs after the work already queued there, such as a pending layout
                            // pass.
                            senseNestedScrollView.post(ScrollToTodayRunnable(this@MotionFragment))
                        }
                        LiveMotionScreenPositionUiModel.SevenDays -> {
                            senseNestedScrollView.post(ScrollToSevenDaysRunnable(this@MotionFragment))
                        }
                    }
                }
            }
        }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // The filter screen request is repeated on every resume, after the base class has handled
        // the resume.
        FragmentHost.from(this).requestFilterScreen()
    }

    /**
     * Each read calls requireView and findViewById again, so using these getters before the view
     * is created or after it is destroyed throws IllegalStateException.
     */
    val senseCardContainer: InterceptTouchLinearLayout
        get() = requireView().findViewById(R.id.sense_card_container)
    val senseNestedScrollView: NestedScrollView
        get() = requireView().findViewById(R.id.sense_nested_scroll_view)

    companion object {
        internal const val INITIAL_INDEX = 0
    }

}
