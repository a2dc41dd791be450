/*
 * Hosts the advanced onboarding screen for pod cards: each view state from the view model is
 * mapped to a pod card UI state and rendered. Dialog commands from the view model are routed to a
 * dialog resolver, a claim-failure dialog, a phone dialer, a contact-us action or the card
 * coordinator. Results of child dialogs come back through request-code listeners. The
 * claim-failure path shares pendingSupportNodeId: the command stores it, and the dialog result
 * reads it later. A Bluetooth receiver is registered only between onStart and onStop, and it
 * forwards the turning-off state to the view model.
 */
package com.galdenix.node.onboarding.ui.seldafen

import advancedsetupstate.SeldaFenBackDestination
import advancedsetupstate.SeldaFenNextDestination
import advancedsetupmodel.SeldaFenState
import app.analytics.events.OnboardingEvent
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.valranor.contract.ViewState
import bluetooth.BluetoothStateChangeReceiver
import app.router.registerBluetoothStateReceiver
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteConfigurationState as WriteConfigurationCommand
import com.galdenix.node.onboarding.presentation.seldafen.SeldaFenEvent
import com.galdenix.node.onboarding.presentation.seldafen.SeldaFenViewModel
import app.navigation.state.Destination
import app.navigation.state.SupportCommand
import com.galdenix.node.onboarding.ui.advancedconfiguration.WriteAdvancedNodeConfigurationDialogResolver as AdvancedNodeConfigurationDialogResolver
import com.plumewifi.plume.R
import onboarding.mapper.ContactSupportMapper as ContactSupportPresentationToUiMapper
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import dialog.command.DialogCommand
import fragmentutil.dialNumber
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.valranor.contract.ErrorState
import com.galdenix.node.onboarding.ui.seldafen.SeldaFenStateMapper as SeldaFenPresentationToUiMapper
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.support.SupportContact as SupportNodeId

@AndroidEntryPoint
class SeldaFenFragment : Hilt_SeldaFenFragment<advancedsetupmodel.SeldaFenState, ErrorState>() {

    @Inject
    lateinit var contactSupportPresentationToUiMapper: ContactSupportPresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var seldaFenPresentationToUiMapper: SeldaFenPresentationToUiMapper

    @Inject
    lateinit var seldaFenCardCoordinator: SeldaFenCardCoordinator

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: AdvancedNodeConfigurationDialogResolver

    override val viewModel: SeldaFenViewModel by viewModels()
    override val layoutId = R.layout.fragment_advanced_onboarding_setup

    /**
     * Set when a claim-failure dialog is shown and read when its primary result arrives, so the
     * support action matches the dialog the user answered; starts as NoSupport before any such
     * dialog.
     */
    private var pendingSupportNodeId: SupportNodeId = SupportNodeId.NoSupport

    /**
     * Looked up on every access rather than cached, so it must only be read while the fragment has
     * a view; requireView throws before onViewCreated or after the view is destroyed.
     */
    val podCards: SeldaFenPodCards
        get() = requireView().findViewById(R.id.advanced_setup_pod_cards)

    /**
     * Only the turning-off transition is forwarded; every other adapter state is ignored.
     */
    private val bluetoothStateChangeReceiver = BluetoothStateChangeReceiver { state ->
        if (state == BluetoothAdapter.STATE_TURNING_OFF) {
            viewModel.notify(SeldaFenEvent.BluetoothTurningOff)
        }
    }
    /**
     * Each key must equal the request code used when the matching child dialog is created; the
     * claim-failure key matches the requestCode passed to createInstance below.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        "BLUETOOTH_PAIRING_REQUEST_CODE" to ::onApplyingConfigurationResult,
        "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE" to ::onFailedToClaimNodeDialogResult,
    )

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // A when takes the first matching branch, so the specific SupportCommand cases must stay
        // above the general SupportCommand branch, which receives every support command not
        // matched earlier; unmatched commands are dropped.
        when (dialogCommand) {
            is WriteConfigurationCommand -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand,
                this,
            )

            is SupportCommand.ClaimNodeFailedDialogCommand -> {
                // Stored before the dialog is shown, because the result listener has no other way
                // to know which support contact the dialog was about.
                pendingSupportNodeId = dialogCommand.contactSupport
                val isContactSupportEnabled = dialogCommand.isContactSupportEnabled
                val message = getString(
                    R.string.failed_to_claim_node_via_ble_dialog_title,
                    dialogCommand.nodeId
                )
                // The contact-support button text is set only when the command enables contact
                // support.
                val primaryButtonText = if (isContactSupportEnabled) {
                    getString(R.string.failed_to_claim_node_dialog_contact_support)
                } else {
                    ""
                }
                val secondaryButtonText = getString(R.string.failed_to_claim_node_dialog_ok)

                val dialog = BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE",
                    layoutId = R.layout.dialog_claim_node_failed,
                    titleText = message,
                    primaryActionText = primaryButtonText,
                    secondaryActionText = secondaryButtonText,
                    dialogPrimaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT",
                    dialogSecondaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT",
                )

                dialog.show(
                    childFragmentManager,
                    "FAILED_TO_CLAIM_NODE_DIALOG_TAG"
                )
            }

            is DialogCommand.CallSupportDialogCommand -> {
                dialNumber(dialogCommand.phoneNumber)
            }

            is SupportCommand.ContactUsCommand -> {
                val action = contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod)
                action.perform(requireContext())
            }

            is SupportCommand -> {
                seldaFenCardCoordinator.handleSupportCommand(
                    dialogCommand,
                )
            }

            else -> Unit
        }
    }

    override fun onViewStateChanged(viewState: advancedsetupmodel.SeldaFenState) {
        // The cast throws ClassCastException if the view model emits any state other than
        // SeldaFenState.
        val state = viewState as SeldaFenState
        // The presentation state and the node mode are combined so the mapper can pick card
        // content per node type.
        val input = SeldaFenPresentationToUiMapper.MapperInput(
            seldaFen = state.state,
            nodeType = state.mode,
        )

        val podState = seldaFenPresentationToUiMapper.map(input)

        podCards.renderState(podState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after super.onViewCreated so that requireView and the card lookups resolve
        // against the inflated layout.
        seldaFenCardCoordinator.init(
            topView = podCards,
            nodeScanErrorCard = requireView().findViewById(R.id.node_scan_error_card),
            errorActionListener = ::handleCardError,
        )

        // The listener receives true for forward and false for back; for example, a tap passing
        // true navigates to SeldaFenNextDestination.
        podCards.nextClickListener = {
            viewModel.navigate(
                if (it) {
                    SeldaFenNextDestination
                } else {
                    SeldaFenBackDestination
                },
            )
        }
    }

    private fun handleCardError(action: Destination) {
        // Card error actions are reinterpreted here rather than used as navigation. Close and
        // Resume both fetch the support number and differ only in the analytics tap they report.
        // Stop, Reset and Flush hide the scan error card. Cancel reports that the user is still
        // looking for pods. Pause opens a help article in a web destination. Start and Open do
        // nothing.
        when {
            action is Destination.Close -> {
                globalAnalyticsReporter().report(OnboardingEvent.TapEvent.NoWanContactSupportTap)
                viewModel.fetchSupportNumber()
            }

            action is Destination.Resume -> {
                globalAnalyticsReporter().report(OnboardingEvent.TapEvent.LookingForPodsContactSupportTap)
                viewModel.fetchSupportNumber()
            }

            action is Destination.Stop -> viewModel.notify(SupportCommand.HideNodeScanError)
            action is Destination.Pause -> viewModel.navigate(
                NavigationDestination.WebDestination(
                    "https://support.example/hc/en-us/articles/218146717-What-should-I-do-if-my-pod-is-part-of-another-household-"
                )
            )
            action is Destination.Reset -> viewModel.notify(SupportCommand.HideNodeScanError)
            action is Destination.Flush -> viewModel.notify(SupportCommand.HideNodeScanError)
            action is Destination.Cancel -> viewModel.notify(SupportCommand.StillLookingForPodCommand)
            action is Destination.Start -> Unit
            action is Destination.Open -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the receiver is registered once per visible
        // period and never left attached to the activity.
        requireActivity().registerBluetoothStateReceiver(bluetoothStateChangeReceiver)
    }

    override fun onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        requireActivity().unregisterReceiver(bluetoothStateChangeReceiver)
        super.onStop()
    }

    private fun onApplyingConfigurationResult(bundle: Bundle) {
        // A missing key reads as false, so a result bundle without the flag passes false to
        // enableNextButton.
        bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED", false).also(viewModel::enableNextButton)
    }

    private fun onFailedToClaimNodeDialogResult(bundle: Bundle) {
        // Only the primary action value triggers the support action; the secondary result or a
        // missing value closes the dialog without further effect.
        val resultValue = bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")
        if (resultValue == "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT") {
            // Uses the contact stored when the dialog was shown; if no claim-failure command
            // arrived first, this maps NoSupport.
            val action = contactSupportPresentationToUiMapper.map(pendingSupportNodeId)
            action.perform(requireContext())
        }
    }
}
