/*
 * Runs a screen that switches a node using the context passed in the navigation arguments. It
 * binds buttons, a progress group, a status label and a header to a view model, and turns the view
 * model's events into dialogs. Ready leads to an event that opens a confirmation dialog; its
 * positive button marks the state Submitting and starts the switch. Cancel leads to a second
 * dialog whose positive button exits onboarding. Failures arrive as events that open
 * non-cancelable message dialogs; their results come back through the request-code map and either
 * retry the switch or fetch a support number. Each view state is mapped, together with the
 * navigation context, into flags and a label resource that the view applies.
 */
package com.galdenix.node.onboarding.ui.switchtoroutermode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import contract.DialogCommand
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.common.ui.widget.OnboardingHeaderView
import com.galdenix.node.onboarding.presentation.switchtoroutermode.SwitchToBradeViaViewModel
import com.plumewifi.plume.R
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment as showMessageDialog
import javax.inject.Inject
import kotlin.reflect.KFunction
import app.common.destination.DestinationMapper
import app.marker2.SwitchToBradeViaEvent
import app.onboarding.state.SwitchToBradeViaState
import onboarding.bradevia.mapping.SwitchToBradeViaContextToStateMapper
import routermodemapper.SwitchToBradeViaStateToUiMapper
import app.onboarding.routing.SwitchToBradeViaDestinationMapper
import app.bradevia.SwitchToBradeViaViewState
import routermodeui.SwitchToBradeViaDescriptionProvider
import app.onboarding.nav.SwitchToBradeViaFragmentArgs
import app.ui.view2.visibleIf as setVisibleIf

@AndroidEntryPoint
class SwitchToBradeViaFragment : Hilt_SwitchToBradeViaFragment<SwitchToBradeViaViewState, SwitchToBradeViaEvent>() {

    /**
     * The view getters below look up their ids inside this layout.
     */
    override val layoutId = R.layout.fragment_switch_to_router_mode
    override val isStatusBarManaged = true
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the fragment stays.
     */
    override val viewModel: SwitchToBradeViaViewModel by viewModels()

    // Result handlers for the dialogs shown in the child fragment manager, keyed by request code
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        FAILED_TO_SWITCH_TO_ROUTER_MODE_REQUEST_CODE to ::onFailedToSwitchToBradeViaDialogResult,
        FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE to ::onFailedToEnableLteDialogResult,
    )

    /**
     * Read lazily from the fragment arguments; every mapping below uses switchToBradeViaContext
     * from here, so the fragment must be opened with these arguments.
     */
    private val navArgs by navArgs<SwitchToBradeViaFragmentArgs>()

    /**
     * Maps the contact method carried by ContactUsCommand into an object whose perform is run with
     * the fragment's context.
     */
    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    @Inject
    lateinit var switchToBradeViaDescriptionProvider: SwitchToBradeViaDescriptionProvider

    /**
     * Combines the current state with the navigation context into the flags and label applied in
     * onViewStateChanged.
     */
    @Inject
    lateinit var switchToBradeViaStatePresentationToUiMapper: SwitchToBradeViaStateToUiMapper

    /**
     * Converts the navigation context into the value passed to switchToBradeVia and
     * exitOnboarding.
     */
    @Inject
    lateinit var switchToBradeViaContextUiToPresentationMapper: SwitchToBradeViaContextToStateMapper

    /**
     * Overrides the base class's mapper with the one specific to this screen.
     */
    @Inject
    override lateinit var destinationMapper: SwitchToBradeViaDestinationMapper

    /**
     * Each of these getters calls requireView and findViewById on every access and caches nothing,
     * so they work only while the view exists and always reach the current view.
     */
    private val readyButton: View
        get() = requireView().findViewById(R.id.switch_to_router_mode_ready_button)

    private val progressGroup: Group
        get() = requireView().findViewById(R.id.switch_to_router_mode_progress_group)

    private val podStatusLabel: TextView
        get() = requireView().findViewById(R.id.switch_to_router_mode_pod_status_label)

    private val cancelButton: View
        get() = requireView().findViewById(R.id.switch_to_router_mode_cancel_button)

    private val headerView: OnboardingHeaderView
        get() = requireView().findViewById(R.id.switch_to_router_mode_header_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel does not exit directly; the view model is expected to answer with a
        // FinalCommand event that opens the confirmation dialog.
        cancelButton.setOnClickListener { viewModel.cancel() }
        // Ready asks the view model to proceed, which leads to InitialCommand; the actual
        // switch only starts once the user confirms that dialog.
        readyButton.setOnClickListener { viewModel.proceedToSwitchToBradeVia() }
        // The description depends only on the navigation context, so it is set once per view
        // creation rather than on every state change.
        headerView.setDescription(
            switchToBradeViaDescriptionProvider.getDescription(navArgs.switchToBradeViaContext))
    }

    /**
     * Events not matched here fall through to the base class.
     */
    override fun onDialogCommand(dialogCommand: SwitchToBradeViaEvent) {
        when (dialogCommand) {
            SwitchToBradeViaEvent.InitialCommand -> {
                showConfirmLocalIpChangeDialog()
            }
            SwitchToBradeViaEvent.FinalCommand -> {
                showCancelDialog()
            }
            is SwitchToBradeViaEvent.FailedToSwitchToGatewayCommand -> {
                // Uses the request code that the listener map routes to
                // onFailedToSwitchToBradeViaDialogResult. The contact-support text is added only
                // when the event allows it.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = FAILED_TO_SWITCH_TO_ROUTER_MODE_REQUEST_CODE,
                    titleText = getString(R.string.lte_router_switch_dialog_title),
                    descriptionText = getString(R.string.lte_router_switch_dialog_description),
                    primaryActionText = getString(R.string.lte_switch_dialog_try_again),
                    secondaryActionText = if (dialogCommand.isContactSupportEnabled) getString(R.string.lte_switch_dialog_contact_support) else "",
                    tertiaryActionText = getString(R.string.lte_switch_dialog_close),
                    dialogPrimaryActionResultValue = FAILED_TO_SWITCH_TO_ROUTER_MODE_PRIMARY_ACTION_RESULT,
                    dialogSecondaryActionResultValue = FAILED_TO_SWITCH_TO_ROUTER_MODE_SECONDARY_ACTION_RESULT,
                    dialogTertiaryActionResultValue = FAILED_TO_SWITCH_TO_ROUTER_MODE_TERTIARY_ACTION_RESULT,
                    isUserCancelable = false,
                ).show(childFragmentManager, FAILED_TO_SWITCH_TO_ROUTER_MODE_DIALOG_TAG)
            }
            is SwitchToBradeViaEvent.FailedToEnableLteCommand -> {
                // Uses the request code that the listener map routes to
                // onFailedToEnableLteDialogResult. It follows the same button layout as the dialog
                // above.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE,
                    titleText = resources.getString(R.string.failed_to_enable_lte_dialog_title),
                    descriptionText = getString(R.string.failed_to_enable_lte_dialog_description),
                    primaryActionText = getString(R.string.failed_to_enable_lte_dialog_try_again),
                    secondaryActionText = if (dialogCommand.isContactSupportEnabled) getString(R.string.failed_to_enable_lte_dialog_contact_support) else "",
                    tertiaryActionText = getString(R.string.failed_to_enable_lte_dialog_close),
                    dialogPrimaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT,
                    dialogSecondaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT,
                    dialogTertiaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT,
                    isUserCancelable = false,
                ).show(childFragmentManager, FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG)
            }
            is SwitchToBradeViaEvent.ContactUsCommand -> {
                // requireContext throws if the fragment is detached when this event arrives.
                contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod)
                    .perform(requireContext())
            }
            else -> {
                super.onDialogCommand(dialogCommand)
            }
        }
    }

    /**
     * The negative button has no callback, so declining leaves the state untouched and Ready can
     * be pressed again.
     */
    private fun showConfirmLocalIpChangeDialog() {
        showMessageDialog(
            titleRes = R.string.switch_router_local_ip_address_change_dialog_title,
            messageRes = R.string.switch_router_local_ip_address_change_dialog_message,
            positiveButtonRes = R.string.switch_router_local_ip_address_change_dialog_positive_button,
            onPositiveButtonClick = {
                val switchToBradeViaContextState =
                    switchToBradeViaContextUiToPresentationMapper.map(navArgs.switchToBradeViaContext)
                viewModel.updateSwitchToBradeViaState(SwitchToBradeViaState.Submitting)
                viewModel.switchToBradeVia(switchToBradeViaContextState)
            },
            negativeButtonRes = R.string.switch_router_local_ip_address_change_dialog_negative_button,
        )
    }

    /**
     * Only the positive button acts; declining keeps the user on this screen.
     */
    private fun showCancelDialog() {
        showMessageDialog(
            titleRes = R.string.switch_router_are_your_sure_dialog_title,
            messageRes = R.string.switch_router_are_your_sure_dialog_message,
            positiveButtonRes = R.string.switch_router_are_your_sure_dialog_positive_button,
            onPositiveButtonClick = {
                val switchToBradeViaContextState =
                    switchToBradeViaContextUiToPresentationMapper.map(navArgs.switchToBradeViaContext)
                viewModel.exitOnboarding(switchToBradeViaContextState)
            },
            negativeButtonRes = R.string.switch_router_are_your_sure_dialog_negative_button,
        )
    }

    /**
     * Each call sets all four view properties from the mapped value, so the view reflects the
     * latest state alone and no earlier one.
     */
    override fun onViewStateChanged(viewState: SwitchToBradeViaViewState) {
        val stateUi = switchToBradeViaStatePresentationToUiMapper.map(
            SwitchToBradeViaStateToUiMapper.Input(
                switchToBradeViaState = viewState.state,
                switchToBradeViaContext = navArgs.switchToBradeViaContext
            )
        )
        readyButton.isEnabled = stateUi.readyButtonEnabled
        progressGroup.setVisibleIf(stateUi.progressGroupVisible)
        // podStatusLabel is a string resource id and is resolved here.
        podStatusLabel.text = getString(stateUi.podStatusLabel)
        cancelButton.setVisibleIf(stateUi.cancelButtonVisible)
    }

    /**
     * The primary key is checked first, so a retry wins if both keys match. For a missing key
     * getString returns null, which matches neither constant, so the tertiary result and unknown
     * bundles do nothing.
     */
    private fun onFailedToSwitchToBradeViaDialogResult(bundle: Bundle) {
        if (bundle.getString(DIALOG_PRIMARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_ROUTER_MODE_PRIMARY_ACTION_RESULT) {
            val switchToBradeViaContextState =
                switchToBradeViaContextUiToPresentationMapper.map(navArgs.switchToBradeViaContext)
            // This repeats the order in the confirmation dialog: Submitting first, then the switch
            // call.
            viewModel.updateSwitchToBradeViaState(SwitchToBradeViaState.Submitting)
            viewModel.switchToBradeVia(switchToBradeViaContextState)
        } else if (bundle.getString(DIALOG_SECONDARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_ROUTER_MODE_SECONDARY_ACTION_RESULT) {
            // The number is fetched through the view model, which can answer with a
            // ContactUsCommand handled in onDialogCommand.
            viewModel.fetchSupportNumber()
        }
    }

    /**
     * This mirrors the handler above for the other failure dialog: retry on primary, support
     * lookup on secondary, nothing otherwise.
     */
    private fun onFailedToEnableLteDialogResult(bundle: Bundle) {
        if (bundle.getString(DIALOG_PRIMARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT) {
            val switchToBradeViaContextState =
                switchToBradeViaContextUiToPresentationMapper.map(navArgs.switchToBradeViaContext)
            // Submitting is set before switchToBradeVia, matching the other retry paths.
            viewModel.updateSwitchToBradeViaState(SwitchToBradeViaState.Submitting)
            viewModel.switchToBradeVia(switchToBradeViaContextState)
        } else if (bundle.getString(DIALOG_SECONDARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT) {
            viewModel.fetchSupportNumber()
        }
    }

    /**
     * The request codes key both the listener map and the dialog creation, the result values are
     * compared in the two handlers, and the tags name the dialogs in the child fragment manager.
     * Changing one side of a pair without the other silently stops the handler from firing.
     */
    companion object {
        private const val DIALOG_PRIMARY_ACTION_RESULT_VALUE = "DIALOG_PRIMARY_ACTION_RESULT_VALUE"
        private const val DIALOG_SECONDARY_ACTION_RESULT_VALUE = "DIALOG_SECONDARY_ACTION_RESULT_VALUE"
        private const val FAILED_TO_SWITCH_TO_ROUTER_MODE_REQUEST_CODE = "FAILED_TO_SWITCH_TO_ROUTER_MODE_REQUEST_CODE"
        private const val FAILED_TO_SWITCH_TO_ROUTER_MODE_PRIMARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_ROUTER_MODE_PRIMARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_ROUTER_MODE_SECONDARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_ROUTER_MODE_SECONDARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_ROUTER_MODE_TERTIARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_ROUTER_MODE_TERTIARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_ROUTER_MODE_DIALOG_TAG = "FAILED_TO_SWITCH_TO_ROUTER_MODE_DIALOG_TAG"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE = "FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG = "FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG"
    }
}
