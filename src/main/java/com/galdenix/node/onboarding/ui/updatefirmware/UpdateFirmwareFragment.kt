/*
 * Shows the firmware-update step of onboarding by rendering each view state from
 * UpdateFirmwareViewModel. The overall firmware state is mapped once for the header text and the
 * waiting placeholder, and each node is mapped to one row of the list adapter. The next button's
 * enabled flag also drives analytics: the completion event fires once per stretch in which the
 * button is enabled, and that guard is kept in the saved instance state. The adapter is assigned
 * in onViewCreated and must exist before onViewStateChanged calls submitList.
 */
package com.galdenix.node.onboarding.ui.updatefirmware

import app.analytics.events.OnboardingEvent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listeners2.StaggerAnimator
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.updatefirmware.UpdateFirmwareViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.destination3.OnboardingDestinationMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import javax.inject.Inject
import app.lte.state.LteConnectionStateMapper as FirmwareInfoStatePresentationToUiMapper
import mapper.NodeFirmwareInfoStatePresentationToUiMapper
import onboarding.firmware.UpdateFirmwareFragmentArgs
import nodestate.NodeFirmwareInfoStatePresentation
import firmware.update.UpdateFirmwareViewState
import wifi.verification.WifiVerificationState.VerifyWifiNetwork as UpdateFirmwareDestinationNextStep
import app.ui.view2.visibleIf as setVisibleIf
import app.valranor.contract.ErrorState

/**
 * Onboarding fragment that shows the firmware update state of the nodes.
 */
@AndroidEntryPoint
internal class UpdateFirmwareFragment : Hilt_UpdateFirmwareFragment<ViewState, ErrorState>() {

    /**
     * Used only when the next button is clicked, to convert the UI onboarding context from the
     * navigation arguments into the form the next step takes.
     */
    @Inject
    lateinit var dependency: OnboardingContextUiToPresentationMapper

    companion object {
        /**
         * Each of the three stagger items takes this same value as its third argument.
         */
        private const val staggerStartIndex = 0
        /**
         * Bundle key under which isCompleteEventTracked is saved in onSaveInstanceState and read
         * back in onViewCreated.
         */
        private const val KEY_COMPLETE_EVENT_TRACKED = "update_firmware_complete_event_tracked"
    }

    /*
        DEPENDENCY
     */
    @Inject
    override lateinit var destinationMapper: OnboardingDestinationMapper

    /**
     * Maps the overall firmwareUpdateState to the object that supplies the header title, the
     * description and the placeholder flag.
     */
    @Inject
    lateinit var firmwareInfoStatePresentationToUiMapper: FirmwareInfoStatePresentationToUiMapper

    /**
     * Maps each node state to the row model that is submitted to the adapter.
     */
    @Inject
    lateinit var nodeFirmwareInfoStatePresentationToUiMapper: NodeFirmwareInfoStatePresentationToUiMapper

    /*
        VIEW-MODEL
     */
    override val viewModel by viewModels<UpdateFirmwareViewModel>()

    /*
        CONTRACT
     */
    override val layoutId: Int
        get() = R.layout.fragment_update_firmware
    override val showsHeader: Boolean = true

    /**
     * Transitions come from staggerAnimator, so the view must exist when this runs, because
     * requireView throws otherwise.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int) =
        staggerAnimator.createAnimator(nextAnim, requireView())

    /**
     * Built lazily on the first transition: the header title and description animate over 500L and
     * the next button over 300L.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    R.id.onboarding_header_title,
                    500L,
                    staggerStartIndex.toLong()
                ),
                StaggerAnimator.StaggerItem(
                    R.id.onboarding_header_description,
                    500L,
                    staggerStartIndex.toLong()
                ),
                StaggerAnimator.StaggerItem(
                    R.id.update_firmware_next_button,
                    300L,
                    staggerStartIndex.toLong()
                )
            )
        }
    }

    /*
        ARGS
     */
    private val navArgs: UpdateFirmwareFragmentArgs by navArgs()

    /*
        UI
     */
    private lateinit var updateFirmwareAdapter: UpdateFirmwareAdapter
    /**
     * Set after the completion event is sent and cleared while the button is disabled, so that
     * repeated enabled states send only one event.
     */
    private var isCompleteEventTracked = false

    /*
        BIND VIEWS
     */
    override fun onViewStateChanged(viewState: ViewState) {
        // The base class delivers a plain ViewState, and this cast throws if any other type
        // arrives.
        val state = viewState as UpdateFirmwareViewState
        val presentation = firmwareInfoStatePresentationToUiMapper.map(
            input = state.firmwareUpdateState
        )
        // One row per node, in the same order as nodeList.
        val nodePresentations = state.nodeList.map { node ->
            nodeFirmwareInfoStatePresentationToUiMapper.map(
                input = node
            )
        }

        requireView().findViewById<OnboardingHeaderView>(R.id.update_firmware_header).apply {
            title = presentation.getTitle(this@UpdateFirmwareFragment.resources)
        }

        requireView().findViewById<OnboardingHeaderView>(R.id.update_firmware_header).apply {
            setDescription(presentation.getDescription(this@UpdateFirmwareFragment.resources))
        }

        updateFirmwareAdapter.submitList(nodePresentations)

        requireView().findViewById<View>(R.id.pod_status_waiting_layout).apply {
            // The waiting layout is visible only while the mapped state is a placeholder.
            setVisibleIf(presentation.isPlaceholder)
        }

        requireView().findViewById<View>(R.id.update_firmware_next_button).apply {
            isEnabled = state.isButtonEnabled
        }

        // The completion event is tracked only on the first emission with the button enabled; a
        // disabled button (an update running) allows the next result to be tracked.
        if (!state.isButtonEnabled) isCompleteEventTracked = false
        // Example: the states enabled, enabled, disabled, enabled send two events. If 2 of 3 nodes
        // are Success, the event carries updateNodeCount 3 and updateSuccessCount 2.
        if (state.isButtonEnabled && !isCompleteEventTracked) {
            isCompleteEventTracked = true
            val totalSize = state.nodeList.size
            // Only the Success subtype counts as a success, while every node counts toward the
            // total.
            val successSize =
                state.nodeList.filterIsInstance<NodeFirmwareInfoStatePresentation.Success>().size
            globalAnalyticsReporter().trackEvent(
                OnboardingEvent.ViewEvent.FirmwareUpdateComplete(
                    updateNodeCount = totalSize,
                    updateSuccessCount = successSize
                )
            )
        }
    }

    /*
        INITIALIZATION
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle on first creation leaves the flag false, and a restored true keeps a
        // recreated fragment from sending the completion event again.
        if (savedInstanceState?.getBoolean(KEY_COMPLETE_EVENT_TRACKED) == true) {
            isCompleteEventTracked = true
        }
        // Sent on every onViewCreated, including after recreation, because savedInstanceState is
        // not checked here.
        globalAnalyticsReporter().trackEvent(OnboardingEvent.ViewEvent.FirmwareUpdateView)

        requireView().findViewById<View>(R.id.update_firmware_next_button).apply {
            // The shared click listener's case (app.ui.clicks2.FragmentClickListener, case 4), inlined
            // here: the UI onboarding context is converted to its presentation form before navigating
            // on.
            setOnClickListener {
                // The context is mapped again on each click, so each navigation uses the current
                // navigation arguments.
                val onboardingContext = dependency.map(navArgs.onboardingContext)
                viewModel.navigate(UpdateFirmwareDestinationNextStep(onboardingContext))
            }
        }

        updateFirmwareAdapter = UpdateFirmwareAdapter()
        // Rows slide in from the bottom on first layout, and change animations are turned off so
        // that rows updated in place by submitList do not run a change animation.
        requireView().findViewById<RecyclerView>(R.id.update_firmware_recycler_view).apply {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context, R.anim.layout_animation_slide_from_bottom
            )
            adapter = updateFirmwareAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whether the completion event was already sent, so onViewCreated can restore it
        // after recreation.
        outState.putBoolean(KEY_COMPLETE_EVENT_TRACKED, isCompleteEventTracked)
    }
}
