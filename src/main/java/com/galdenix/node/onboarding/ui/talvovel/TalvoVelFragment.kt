/*
 * Runs the gateway-detection onboarding screen. It draws each TalvoVelViewState by showing or
 * hiding the node detection card and setting badges on three step cards. Dialog and error commands
 * from the view model are routed to contact actions, a claim-failure dialog, analytics plus the
 * card coordinator, or a reconnect callback. Card actions from the coordinator become view-model
 * navigation or support fetches. The claim-failure dialog's result comes back through
 * extraChildResultListeners and reads the support contact saved in claimFailureState when the
 * dialog was shown.
 */
package com.galdenix.node.onboarding.ui.talvovel

import app.analytics.events.OnboardingEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.NodeDetectionCard
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.network.InternetConnectionStateUiBehavior
import com.galdenix.node.onboarding.presentation.talvovel.TalvoVelViewModel
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator
import com.galdenix.widget.cardview.StepsCardView
import com.plumewifi.plume.R
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import signup.NoInternetConnectionMessage as InternetConnectionRestored
import dagger.hilt.android.AndroidEntryPoint
import talvovel.TalvoVelViewState
import app.navigation.talvovel.TalvoVelDestinationMapper
import javax.inject.Inject
import kotlin.reflect.KFunction
import onboarding.mapper.ContactSupportMapper as ContactSupportPresentationToUiMapper
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.NodeScanResultErrorToMixpanelStringMapper
import app.navigation.state.Destination
import app.navigation.state.SupportCommand
import onboardingnavigation.DetectGatewayDestination
import onboardingnavigation.MainMenuDestination
import app.support.SupportContact as SupportPresentation
import viewlifecycle.runDelayedOnViewLifecycle
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
internal class TalvoVelFragment : Hilt_TalvoVelFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_detect_gateway
    override val viewModel: TalvoVelViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: TalvoVelDestinationMapper

    @Inject
    lateinit var staggeredCardCoordinator: NodeScanResultCardCoordinator

    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var nodeScanResultErrorToMixpanelStringMapper: NodeScanResultErrorToMixpanelStringMapper

    @Inject
    lateinit var contactSupportPresentationToUiMapper: ContactSupportPresentationToUiMapper

    @Inject
    lateinit var internetConnectionStateUiBehavior: InternetConnectionStateUiBehavior

    /**
     * Starts as NoSupport and is replaced by every ClaimNodeFailedDialogCommand. It is read only
     * when that dialog's primary result arrives, so it always holds the contact from the most
     * recent failure.
     */
    private var claimFailureState: SupportPresentation = SupportPresentation.NoSupport

    /**
     * The key must equal the requestCode passed to createInstance for the claim-failure dialog, or
     * that dialog's result finds no handler.
     */
    private val childFragmentManagerResultListeners = mapOf(
        "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE" to ::onFailedToClaimNodeDialogResult
    )

    /**
     * The card is looked up through requireView on every access, so touching it while the fragment
     * has no view throws IllegalStateException.
     */
    private val nodeDetectionCard
        get() = requireView().findViewById<NodeDetectionCard>(R.id.detect_gateway_node_detection_card)

    override val isStatusBarManaged = true

    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> get() =
        childFragmentManagerResultListeners

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Branch order matters: the two specific SupportCommand subtypes must come before the
        // general SupportCommand branch, or they would be reported as error dialogs and sent to
        // the coordinator. Commands that match no branch are ignored.
        when {
            dialogCommand is SupportCommand.ContactUsCommand -> {
                contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod)
                    .perform(requireContext())
            }
            dialogCommand is SupportCommand.ClaimNodeFailedDialogCommand -> {
                claimFailureState = dialogCommand.contactSupport
                val title = getString(R.string.failed_to_claim_node_via_ble_dialog_title, dialogCommand.nodeId)
                // The contact-support action text is only given when support is enabled; otherwise
                // the primary action text is empty.
                val message =
                    if (dialogCommand.isContactSupportEnabled) getString(R.string.failed_to_claim_node_dialog_contact_support)
                    else ""
                val buttonLabel = getString(R.string.failed_to_claim_node_dialog_ok)
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE",
                    layoutId = R.layout.dialog_claim_node_failed,
                    titleText = title,
                    primaryActionText = message,
                    secondaryActionText = buttonLabel,
                    dialogPrimaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT",
                    dialogSecondaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT",
                    isUserCancelable = true
                ).show(childFragmentManager, "FAILED_TO_CLAIM_NODE_DIALOG_TAG")
            }
            // Every other SupportCommand is logged as an error-dialog view, using a label mapped
            // from the command, and then handed to the coordinator, which updates the cards.
            dialogCommand is SupportCommand -> {
                globalAnalyticsReporter().report(
                    OnboardingEvent.ViewEvent.ErrorDialog(
                        (nodeScanResultErrorToMixpanelStringMapper.map(dialogCommand))
                    )
                )
                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }
            // This does not claim now: it registers a callback so claimNodes runs when the
            // connection comes back, replacing any callback set before.
            dialogCommand == InternetConnectionRestored -> {
                internetConnectionStateUiBehavior.onConnectionRestored = {
                    viewModel.claimNodes()
                }
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // An unchecked cast, so a state of any other type throws ClassCastException.
        viewState as TalvoVelViewState
        // The analytics event fires on every state with waitingForSignal set, so repeated states
        // report again. Showing the card waits 300 ms, bound to the view lifecycle, while hiding
        // happens at once.
        if (viewState.waitingForSignal) {
            globalAnalyticsReporter().report(
                OnboardingEvent.ViewEvent.ErrorDialog(
                    OnboardingEvent.ViewEvent.ErrorDialog.ErrorType.WaitingForSignalError
                )
            )
            // Show the waiting card after a short delay
            runDelayedOnViewLifecycle(300L) { nodeDetectionCard.showAnimated() }
        }
        else nodeDetectionCard.hideAnimated()

        // All three step cards get the same badge flag: badges show unless hideBeldaVexTips is
        // true.
        requireView().findViewById<StepsCardView>(R.id.connect_pieces_card_first).shouldShowRightBadge = !viewState.hideBeldaVexTips
        requireView().findViewById<StepsCardView>(R.id.connect_pieces_card_second).shouldShowRightBadge = !viewState.hideBeldaVexTips
        requireView().findViewById<StepsCardView>(R.id.connect_pieces_card_third).shouldShowRightBadge = !viewState.hideBeldaVexTips
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        globalAnalyticsReporter().reportView(
            OnboardingEvent.ViewEvent.PodConnectBleDiscoveryView
        )

        // Linking the cards needs the view, so it must run after super.onViewCreated. It joins the
        // detection card and the scan result card under KeepCloseCardType.
        staggeredCardCoordinator.entangleCards(
            NodeScanResultCardCoordinator.NodeDetectionCardType.KeepCloseCardType,
            nodeDetectionCard,
            requireView().findViewById(R.id.detect_gateway_node_scan_result_card)
        )
        // Close and Resume both fetch support information but log different tap events. Start only
        // logs analytics and does not navigate. Reset and Open navigate to fixed destinations, and
        // Pause opens the view model's explanation URL.
        staggeredCardCoordinator.actionListener = {
            when (it) {
                is Destination.Reset -> viewModel.navigate(DetectGatewayDestination)
                is Destination.Stop -> viewModel.fetchState()
                is Destination.Close -> {
                    globalAnalyticsReporter().report(
                        OnboardingEvent.TapEvent.NoWanContactSupportTap
                    )
                    viewModel.fetchSupportInformation()
                }
                is Destination.Pause -> viewModel.navigate(
                    NavigationDestination.WebDestination(
                        url = viewModel.nodeAlreadyClaimedExplanationUrl
                    )
                )
                is Destination.Resume -> {
                    globalAnalyticsReporter().report(
                        OnboardingEvent.TapEvent.LookingForPodsContactSupportTap
                    )
                    viewModel.fetchSupportInformation()
                }
                is Destination.Start -> {
                    globalAnalyticsReporter().report(
                        OnboardingEvent.TapEvent.NoWanAdvancedConfigsTap
                    )
                }
                is Destination.Open -> {
                    viewModel.navigate(MainMenuDestination)
                }
            }
        }
    }

    private fun onFailedToClaimNodeDialogResult(bundle: Bundle) {
        // Only the primary result opens support, using the contact saved when the dialog was
        // shown. A secondary result or a missing value does nothing here.
        when (bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")) {
            "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT" -> {
                contactSupportPresentationToUiMapper.map(claimFailureState).perform(requireContext())
            }
        }
    }
}
