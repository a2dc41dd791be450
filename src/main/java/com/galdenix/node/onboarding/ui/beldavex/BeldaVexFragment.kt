/*
 * Drives an onboarding screen whose layout shows a header, three step cards and several buttons.
 * onViewCreated wires each click to a view model action and tracks a view event. Incoming view
 * states then toggle button visibility and card badges. An ErrorState command of SetupPersonEvent
 * starts a global sign-out whose outcome is handed back to the view model through two callbacks.
 * Order matters: onCreate configures the back-press behavior before super runs, and the view model
 * is told the view exists only after every listener is attached.
 */
package com.galdenix.node.onboarding.ui.beldavex

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import arguments.ConnectPiecesFragmentArgs
import app.activity.GlobalAuthenticator
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.beldavex.BeldaVexViewModel
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior as CloseAppOnBackBehavior
import com.galdenix.widget.cardview.StepsCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import onboarding.beldavex.navigation.BeldaVexDestinationMapper
import app.support.SetupPersonEvent
import app.analytics.events.OnboardingEvent
import javax.inject.Inject
import connectpiecespresentation.BeldaVexPresentationDestination as NavigationDestination
import app.onboarding.domain.BeldaVex
import almelor.BeldaVexViewState as BeldaVexState

@AndroidEntryPoint
class BeldaVexFragment : Hilt_BeldaVexFragment<BeldaVexState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: BeldaVexDestinationMapper

    /**
     * Used only by onDialogCommand, whose sign-out callbacks route success or failure back into
     * the view model.
     */
    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseAppOnBackBehavior

    override val viewModel: BeldaVexViewModel by viewModels()
    private val navArgs by navArgs<ConnectPiecesFragmentArgs>()

    /**
     * Built on first use, which is the first onCreateAnimator call. Each item pairs a view id with
     * its own duration and start delay: the header at 0 ms and 500 ms, the steps scroll view at
     * 300 ms and 500 ms, and each of the three buttons at 200 ms and 300 ms.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    viewId = R.id.connect_pieces_header_view,
                    duration = 500L,
                    startDelay = 0L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.connect_pieces_steps_scrollview,
                    duration = 500L,
                    startDelay = 300L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.connect_pieces_setup_options_button,
                    duration = 300L,
                    startDelay = 200L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.connect_pieces_next_button,
                    duration = 300L,
                    startDelay = 200L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.connect_pieces_back_button,
                    duration = 300L,
                    startDelay = 200L
                )
            )
        }
    }

    /**
     * Always true, because backNavigationEnabled is a compile-time constant set to true.
     */
    override val isStatusBarManaged: Boolean
        get() = backNavigationEnabled

    override val layoutId = R.layout.fragment_connect_pieces_onboarding

    /**
     * Only SetupPersonEvent triggers work; every other ErrorState is ignored without any feedback.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            SetupPersonEvent -> {
                authenticationSignOut.signOut(
                    onSuccess = viewModel::onGlobalAuthSuccess,
                    onFailure = viewModel::onGlobalAuthFailure
                )
            }
            else -> {}
        }
    }

    /**
     * Back and sign-out buttons are mutually exclusive: exactly one is visible for any state. For
     * example, hasBackNavigationEnabled = false shows sign-out and hides back.
     */
    override fun onViewStateChanged(viewState: BeldaVexState) {
        requireView().apply {
            // Shown only when valraNorOptions has at least one entry; an empty list hides it.
            findViewById<View>(R.id.connect_pieces_setup_options_button).apply {
                isVisible = viewState.valraNorOptions.isNotEmpty()
            }
            findViewById<View>(R.id.connect_pieces_back_button).apply {
                isVisible = viewState.hasBackNavigationEnabled
            }
            findViewById<View>(R.id.connect_pieces_sign_out_button).apply {
                isVisible = !viewState.hasBackNavigationEnabled
            }
            // All three cards share one rule: the right badge shows only while hideBeldaVexTips is
            // false.
            findViewById<StepsCardView>(R.id.connect_pieces_card_first)
                .apply { shouldShowRightBadge = !viewState.hideBeldaVexTips }
            findViewById<StepsCardView>(R.id.connect_pieces_card_second)
                .apply { shouldShowRightBadge = !viewState.hideBeldaVexTips }
            findViewById<StepsCardView>(R.id.connect_pieces_card_third)
                .apply { shouldShowRightBadge = !viewState.hideBeldaVexTips }
        }
    }

    /**
     * transit and enter are ignored, so the result depends only on nextAnim and the current view;
     * requireView throws if the view is not yet created.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? =
        staggerAnimator.createAnimator(nextAnim, requireView())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, since the behavior reads the flag once when the fragment is
        // created. Back-press closes the app only when the screen was opened without back
        // navigation (closeOnBackPress, read from enableBackNavigation, is false); otherwise back
        // navigates normally.
        closeApplicationOnBackPressedBehavior.closeOnBackPress = !navArgs.closeOnBackPress
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack is tracked again.
        globalAnalyticsReporter().track(OnboardingEvent.ViewEvent.PodBeldaVexView)
        requireView().apply {
            findViewById<View>(R.id.connect_pieces_back_button)
                .apply { setOnClickListener { viewModel.navigateBack() } }
            findViewById<View>(R.id.connect_pieces_next_button)
                .apply { setOnClickListener { viewModel.onNextAction() } }
            findViewById<View>(R.id.connect_pieces_sign_out_button).apply {
                setOnClickListener { viewModel.onSignOutAction() }
            }
            findViewById<View>(R.id.connect_pieces_setup_options_button).apply {
                setOnClickListener {
                    // Unlike the other buttons, this goes straight to navigate with a fixed
                    // destination that always requests the advanced configuration.
                    viewModel.navigate(NavigationDestination.ValraNorActionSheet(showAdvancedConfiguration = true))
                }
            }
            // Each card reports a different BeldaVex value (Ethernet, Power, RestartModem), so
            // card order in the layout decides which topic opens.
            findViewById<StepsCardView>(R.id.connect_pieces_card_first).setOnClickListener {
                viewModel.onBeldaVexLearnMoreAction(BeldaVex.Ethernet)
            }
            findViewById<StepsCardView>(R.id.connect_pieces_card_second).setOnClickListener {
                viewModel.onBeldaVexLearnMoreAction(BeldaVex.Power)
            }
            findViewById<StepsCardView>(R.id.connect_pieces_card_third).setOnClickListener {
                viewModel.onBeldaVexLearnMoreAction(BeldaVex.RestartModem)
            }
        }

        // Called last, after all listeners are attached. It passes the same navArgs flag that
        // onCreate inverted for the back-press behavior.
        viewModel.onViewCreated(isVisible = navArgs.closeOnBackPress)
    }

    companion object {
        private const val backNavigationEnabled = true
        const val DEFAULT_VALUE = 0
    }
}
