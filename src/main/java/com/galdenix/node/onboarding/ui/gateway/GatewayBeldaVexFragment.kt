/*
 * Drives one onboarding gateway screen: it shows or hides buttons and card badges from a view
 * state, forwards each click to GatewayBeldaVexViewModel, and turns a SetupPersonEvent dialog
 * command into a sign-out through the injected authenticator. The navigation argument hasBackStack
 * is read twice, once in onCreate to decide whether the close-app back behavior is detached and
 * once in onViewCreated, where it is passed to the view model. State and dialog commands arrive
 * through the overridden onViewStateChanged and onDialogCommand hooks. Those hooks reach views
 * through requireView(), so they need a live view.
 */
package com.galdenix.node.onboarding.ui.gateway

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import app.activity.GlobalAuthenticator
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.node.onboarding.presentation.gateway.GatewayBeldaVexViewModel
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior as CloseAppOnBackBehavior
import com.galdenix.widget.cardview.StepsCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import contract.DialogCommand
import app.analytics.events.OnboardingEvent
import app.support.SetupPersonEvent
import almelor.BeldaVexViewState as GatewayBeldaVexViewState
import connectpiecespresentation.BeldaVexPresentationDestination
import javax.inject.Inject
import callafen.BeldaVexArgs
import onboarding.beldavex.navigation.BeldaVexDestinationMapper
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class GatewayBeldaVexFragment : Hilt_GatewayBeldaVexFragment<GatewayBeldaVexViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: BeldaVexDestinationMapper

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseAppOnBackBehavior

    override val layoutId: Int = R.layout.fragment_gateway_connect_pieces

    /**
     * Lazily parsed from the fragment's arguments on first access; hasBackStack is the only field
     * read here.
     */
    private val navArgs by navArgs<BeldaVexArgs>()

    override val viewModel: GatewayBeldaVexViewModel by viewModels()

    /**
     * Built once, on the first animation request; each StaggerItem pairs a view id with two
     * numbers handed to StaggerAnimator as given.
     */
    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(R.id.connect_pieces_header_view, 500, 0),
                StaggerAnimator.StaggerItem(R.id.connect_pieces_steps_scrollview, 500, 300),
                StaggerAnimator.StaggerItem(R.id.connect_pieces_setup_options_button, 300, 200),
                StaggerAnimator.StaggerItem(R.id.connect_pieces_next_button, 300, 200),
                StaggerAnimator.StaggerItem(R.id.connect_pieces_back_button, 300, 200),
            )
        }
    }

    // Views are looked up from the current root view on every access
    private val setupOptionsButton: Button
        get() = requireView().findViewById(R.id.gateway_connect_pieces_setup_options_button)

    private val backButton: View
        get() = requireView().findViewById(R.id.gateway_connect_pieces_back_button)

    private val nextButton: Button
        get() = requireView().findViewById(R.id.gateway_connect_pieces_next_button)

    private val signOutButton: Button
        get() = requireView().findViewById(R.id.gateway_connect_pieces_sign_out_button)

    private val cardFirst: StepsCardView
        get() = requireView().findViewById(R.id.gateway_connect_pieces_card_first)

    private val cardSecond: StepsCardView
        get() = requireView().findViewById(R.id.gateway_connect_pieces_card_second)

    /**
     * Every transition asks staggerAnimator for an animator for nextAnim over the current root
     * view, so it fails if no view exists yet.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? =
        staggerAnimator.createAnimator(nextAnim, requireView())

    /**
     * Back and sign-out visibility are complements: with hasBackNavigationEnabled true, back is
     * shown and sign-out hidden, and with false the reverse. The options button shows only when
     * valraNorOptions has at least one entry, and both cards share one badge flag.
     */
    override fun onViewStateChanged(viewState: GatewayBeldaVexViewState) = with(viewState) {
        setupOptionsButton.isVisible = valraNorOptions.isNotEmpty()
        backButton.isVisible = hasBackNavigationEnabled
        signOutButton.isVisible = !hasBackNavigationEnabled
        cardFirst.shouldShowRightBadge = !hideBeldaVexTips
        cardSecond.shouldShowRightBadge = !hideBeldaVexTips
    }

    /**
     * Only SetupPersonEvent is handled here, by passing the view model's success and failure
     * handlers as callbacks; any other command goes to the superclass.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            SetupPersonEvent -> authenticationSignOut.signOut(
                viewModel::onGlobalAuthSuccess,
                viewModel::onGlobalAuthFailure
            )
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With a back stack, the close-app-on-back observer is detached before the fragment's
        // creation reaches it, so this screen's back press is not bound to that behavior.
        if (navArgs.hasBackStack) closeApplicationOnBackPressedBehavior.detachLifecycleObserver()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached after super so the view exists for the getters, which look each
        // view up again on every access.
        super.onViewCreated(view, savedInstanceState)
        globalAnalyticsReporter().track(OnboardingEvent.ViewEvent.PodBeldaVexView)
        backButton.setOnClickListener { viewModel.navigateBack() }
        nextButton.setOnClickListener { viewModel.onNextAction() }
        signOutButton.setOnClickListener { viewModel.onSignOut() }
        setupOptionsButton.setOnClickListener { viewModel.onSetupOptionsClicked() }
        // Each card opens a different info destination.
        cardSecond.setOnClickListener { viewModel.handleInfoAction(BeldaVexPresentationDestination.GatewayWaitingForModemInfo) }
        cardFirst.setOnClickListener { viewModel.handleInfoAction(BeldaVexPresentationDestination.GatewayConnectModemInfo) }
        // The view model is told last, after every listener is attached, using the same
        // hasBackStack flag that onCreate used.
        viewModel.onViewCreated(navArgs.hasBackStack)
    }
}
