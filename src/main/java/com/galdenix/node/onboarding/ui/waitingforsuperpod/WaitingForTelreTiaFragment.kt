/*
 * Shows an onboarding screen that waits for pods to connect and updates its header, waiting text,
 * progress bar, firmware notice and Next button from each view state. On view creation it converts
 * the navigation argument into a presentation onboarding context, asks the view model for the
 * waiting count, reports a view event, and binds Next to the view model using that same context.
 * Each state goes through the injected mapper into a connection state model, and its branch picks
 * the header title.
 */
package com.galdenix.node.onboarding.ui.waitingforsuperpod

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.events.OnboardingEvent
import app.common.destination.DestinationMapper
import app.connection.ConnectionStatusToStateMapper
import app.listeners2.StaggerAnimator
import app.listeners2.StaggerAnimator.StaggerItem
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import app.onboarding.navigation5.OnboardingNavigationMapper
import app.onboarding.waitingforsuperpod.WaitingForTelreTiaFragmentArgs
import app.telretia.state.WaitingForTelreTiaViewState
import app.connection.ConnectionStateModel.Idle as Empty
import app.connection.ConnectionStateModel.WaitingForSuperPods as First
import app.connection.ConnectionStateModel.WaitingForSuperPodsLte as Second
import app.ui.view2.fadeIfVisible as fadeVisibility
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.waitingforsuperpod.WaitingForTelreTiaViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class WaitingForTelreTiaFragment : Hilt_WaitingForTelreTiaFragment<WaitingForTelreTiaViewState, ErrorState>() {

    /**
     * Turns the view state's raw state into the connection state model that onViewStateChanged
     * branches on.
     */
    @Inject
    lateinit var waitingForTelreTiaStatePresentationToUiMapper: ConnectionStatusToStateMapper

    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper

    @Inject
    override lateinit var destinationMapper: OnboardingNavigationMapper

    override val layoutId: Int get() = R.layout.fragment_waiting_for_telretia

    override val isStatusBarManaged: Boolean get() = true

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
     */
    override val viewModel by viewModels<WaitingForTelreTiaViewModel>()

    private val navigationArgs by navArgs<app.onboarding.waitingforsuperpod.WaitingForTelreTiaFragmentArgs>()

    /**
     * Built lazily once per fragment, so every transition reuses the same id list; each item pairs
     * a view id with two timing values.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerItem(R.id.waiting_for_telretia_header_view, 500L, 0L),
                StaggerItem(R.id.onboarding_header_title, 500L, 0L),
                StaggerItem(R.id.onboarding_header_description, 500L, 0L),
                StaggerItem(R.id.waiting_for_telretia_image_view, 500L, 300L),
                StaggerItem(R.id.waiting_for_super_pod_waiting_text, 200L, 0L),
                StaggerItem(R.id.waiting_for_super_pod_waiting_progress, 200L, 0L),
                StaggerItem(R.id.waiting_for_telretia_button_next, 300L, 200L)
            )
        }
    }

    /**
     * Both enter and exit use the same stagger items, because transit and enter are ignored and
     * only nextAnim and the root view are passed on.
     */
    override fun onCreateAnimator(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animator? {
        return staggerAnimator.createAnimator(
            animationsIn = nextAnim,
            parentView = requireView()
        )
    }

    override fun onViewStateChanged(viewState: WaitingForTelreTiaViewState) {
        // Everything below reads the mapped state rather than viewState directly.
        val state = waitingForTelreTiaStatePresentationToUiMapper.map(viewState.state)
        when (state) {
            is First -> {
                val header = requireView().findViewById<OnboardingHeaderView>(R.id.waiting_for_telretia_header_view)
                header.title = getString(state.headerTitleResourceId)

            }
            is Second -> {
                val header = requireView().findViewById<OnboardingHeaderView>(R.id.waiting_for_telretia_header_view)
                header.title = getString(state.headerTitleResourceId)
            }

            // Idle, imported as Empty, has no title resource.
            Empty -> {
                // The header keeps its current title
            }
        }

        // The count serves both to choose the plural form and as its format argument, so a count
        // of 2 selects the plural form for 2 and inserts 2 into the text.
        requireView().findViewById<TextView>(R.id.waiting_for_super_pod_waiting_text).text =
            resources.getQuantityString(R.plurals.waiting_for_super_pod_progress_text, state.podsWaitingCount(), state.podsWaitingCount())

        requireView().findViewById<Button>(R.id.waiting_for_telretia_button_next).isEnabled = state.isNextEnabled()

        // The progress bar and waiting text share showProgress, so they fade in and out together.
        requireView().findViewById<ProgressBar>(R.id.waiting_for_super_pod_waiting_progress).fadeVisibility(state.showProgress())

        requireView().findViewById<TextView>(R.id.waiting_for_super_pod_waiting_text).fadeVisibility(state.showProgress())

        // The firmware notice is driven by its own flag, separately from the progress views.
        requireView().findViewById<View>(R.id.fragment_waiting_for_super_pod_firmware_not_ready).fadeVisibility(state.firmwareNotReady)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mapped once and captured by the click listener below, so the fetch and the Next action
        // get the same context.
        val onboardingContext = onboardingContextUiToPresentationMapper.map(input = navigationArgs.onboardingContext)
        viewModel.fetchPodsWaitingToConnectCount(onboardingContext)

        globalAnalyticsReporter()
            .report(event = OnboardingEvent.ViewEvent.WaitingForTelreTiaView)

        requireView().findViewById<Button>(R.id.waiting_for_telretia_button_next)
            .setOnClickListener { viewModel.onNextAction(onboardingContext) }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
