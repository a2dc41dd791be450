/*
 * Drives a screen that asks the user to switch an LTE node into gateway mode during onboarding,
 * turning view model output into widget updates and dialogs. Hilt injects three mappers. The view
 * model publishes view states, which onViewStateChanged renders, and error states, which
 * onDialogCommand handles. Button taps and dialog results go back to the view model, each with the
 * onboarding context read from the navigation arguments and mapped to its presentation form.
 * Failure dialogs report the chosen button through a result Bundle keyed by request code, and
 * extraChildResultListeners routes it to the matching handler.
 */
package com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import app.common.destination.DestinationMapper
import app.ui.dialog.createDialogOnFragment
import com.galdenix.common.ui.core.base.BaseFragment as FoundationMVVMPageFragment
import app.ui.view2.visibleIf as setVisibleIf
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import gateway.GatewayCommand
import gateway.GatewayState
import gateway.RequiredLteNodeGatewayTransitionViewState as RequiredLteNodeGatewayViewState
import javax.inject.Inject
import kotlin.reflect.KFunction
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import onboarding.navigation.args.RequiredLteNodeGatewayTransitionFragmentArgs
import onboarding.bradevia.SwitchToBradeViaDestinationMapper
import onboarding.transition.mapper.RequiredLteNodeGatewayTransitionPresentationToUiMapper

@AndroidEntryPoint
class RequiredLteNodeGatewayTransitionFragment : Hilt_RequiredLteNodeGatewayTransitionFragment<ViewState, ErrorState>() {

    /**
     * Converts the navigation-argument onboarding context into the form that the view model's exit
     * and observe calls take; every path that calls them uses it.
     */
    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper

    /**
     * Turns the presentation state carried by each view state into the visibility and enabled
     * flags and the string resource applied to the widgets.
     */
    @Inject
    lateinit var requiredLteNodeGatewayTransitionPresentationToUiMapper: RequiredLteNodeGatewayTransitionPresentationToUiMapper

    /**
     * Turns the contact method carried by a ContactUsCommand into an action that runs with a
     * Context.
     */
    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper


    /**
     * Fills the base class's destinationMapper member, narrowed to the
     * SwitchToBradeViaDestinationMapper type.
     */
    @Inject
    override lateinit var destinationMapper: SwitchToBradeViaDestinationMapper

    override val layoutId: Int = R.layout.fragment_required_lte_node_transition
    override val isStatusBarManaged = true
    override val viewModel: RequiredLteNodeGatewayTransitionViewModel by viewModels()
    /**
     * Keys are the request codes passed to the failure dialogs, so a result Bundle from a child
     * dialog reaches the handler for the dialog that sent it; a new dialog needs its own entry
     * here.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE to ::onFailedToSwitchToGatewayDialogResult,
        FAILED_TO_ENABLE_LTE_REQUEST_CODE to ::onFailedToEnableLteDialogResult
    )

    /**
     * Read lazily from the fragment arguments, and only inside callbacks that run after the
     * fragment is set up.
     */
    private val navArgs by navArgs<RequiredLteNodeGatewayTransitionFragmentArgs>()


    /**
     * Picks the dialog or action from the command's type; a command that matches no branch is
     * ignored.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Compared by equality rather than by type, so only this exact instance opens the
        // confirm-exit dialog; its positive button leaves onboarding the same way the cancel
        // button does.
        if (dialogCommand == GatewayCommand.EmptyCommand) {
            createDialogOnFragment(
                titleRes = R.string.required_lte_node_gateway_transition_are_your_sure_dialog_title,
                messageRes = R.string.required_lte_node_gateway_transition_are_your_sure_dialog_message,
                positiveButtonRes = R.string.required_lte_node_gateway_transition_are_your_sure_dialog_positive_button,
                onPositiveButtonClick = {
                    val onboardingContext = onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)
                    viewModel.exitOnboarding(onboardingContext)
                },
                negativeButtonRes = R.string.required_lte_node_gateway_transition_are_your_sure_dialog_negative_button
            )
        } else if (dialogCommand is GatewayCommand.FailedToSwitchToGatewayCommand) {
            val title = resources.getString(R.string.lte_gateway_switch_dialog_title)
            val description = getString(R.string.lte_gateway_switch_dialog_description)
            val tryAgainButton = getString(R.string.lte_switch_dialog_try_again)
            // When support contact is disabled, the secondary action gets an empty label while its
            // result value stays the same.
            val contactSupportButton =
                if (dialogCommand.isContactSupportEnabled) getString(R.string.lte_switch_dialog_contact_support) else ""
            val closeButton = getString(R.string.lte_switch_dialog_close)

            // The user cannot cancel this dialog, so it closes only through one of its three
            // actions.
            BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                requestCode = FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE,
                titleText = title,
                descriptionText = description,
                primaryActionText = tryAgainButton,
                secondaryActionText = contactSupportButton,
                tertiaryActionText = closeButton,
                dialogPrimaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT,
                dialogSecondaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT,
                dialogTertiaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT,
                isUserCancelable = false
            ).show(childFragmentManager, FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG)
        } else if (dialogCommand is GatewayCommand.FailedToEnableLteCommand) {
            val title = resources.getString(R.string.failed_to_enable_lte_dialog_title)
            val description = getString(R.string.failed_to_enable_lte_dialog_description)
            val tryAgainButton = getString(R.string.failed_to_enable_lte_dialog_try_again)
            val contactSupportButton =
                if (dialogCommand.isContactSupportEnabled) getString(R.string.failed_to_enable_lte_dialog_contact_support) else ""
            val closeButton = getString(R.string.failed_to_enable_lte_dialog_close)

            // Uses the same three result values and the same tag as the switch failure dialog;
            // only the request code differs, and that is what routes the result to
            // onFailedToEnableLteDialogResult.
            BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                requestCode = FAILED_TO_ENABLE_LTE_REQUEST_CODE,
                titleText = title,
                descriptionText = description,
                primaryActionText = tryAgainButton,
                secondaryActionText = contactSupportButton,
                tertiaryActionText = closeButton,
                dialogPrimaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT,
                dialogSecondaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT,
                dialogTertiaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT,
                isUserCancelable = false
            ).show(childFragmentManager, FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG)
        } else if (dialogCommand is GatewayCommand.ContactUsCommand) {
            // Runs at once without a dialog, using requireContext, so the fragment must still be
            // attached when this command arrives.
            val contactUsAction = contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod)
            contactUsAction.perform(requireContext())
        }
    }

    @Suppress("MagicNumber")
    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: any other ViewState type throws ClassCastException here.
        viewState as RequiredLteNodeGatewayViewState
        val uiModel = requiredLteNodeGatewayTransitionPresentationToUiMapper.map(viewState.state)
        // Each call looks the widgets up again from the root view, so it needs the view to exist
        // when a state arrives.
        requireView().findViewById<View>(R.id.required_lte_node_gateway_transition_pod_info_label).setVisibleIf(uiModel.isPodInfoVisible)
        requireView().findViewById<View>(R.id.required_lte_node_gateway_transition_progress_group).setVisibleIf(uiModel.isProgressVisible)
        requireView().findViewById<Button>(R.id.required_lte_node_gateway_transition_ready_action).isEnabled = uiModel.isReadyEnabled
        // podStatusText is a string resource id, resolved to text on each state change.
        requireView().findViewById<TextView>(R.id.required_lte_node_gateway_transition_pod_status_label).text = getString(uiModel.podStatusText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap rebuilds the presentation onboarding context from navArgs instead of caching
        // it.
        requireView().findViewById<Button>(R.id.required_lte_node_gateway_transition_cancel_action).setOnClickListener { viewModel.exitOnboarding(onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)) }
        // Ready starts observing the transition state for this onboarding context;
        // onViewStateChanged enables the button only when the latest UI model allows it.
        requireView().findViewById<Button>(R.id.required_lte_node_gateway_transition_ready_action).setOnClickListener { viewModel.observeRequiredLteNodeGatewayTransitionState(onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)) }
    }

    /**
     * Checks the primary result key first, then the secondary one; a Bundle that matches neither,
     * such as one from the close action, leads to no view model call.
     */
    private fun onFailedToSwitchToGatewayDialogResult(bundle: Bundle) {
        when {
            bundle.getString(DIALOG_PRIMARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT -> {
                val onboardingContext = onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)
                // Sets the screen back to InitialState before observation restarts, so Try again
                // goes through the same two calls in both failure handlers.
                viewModel.applyScreenState(GatewayState.InitialState)
                viewModel.observeRequiredLteNodeGatewayTransitionState(onboardingContext)
            }

            bundle.getString(DIALOG_SECONDARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT -> {
                // Contact support only asks the view model to fetch a support number; no contact
                // action runs in this handler.
                viewModel.fetchSupportNumber()
            }
        }
    }

    /**
     * Same branches and result values as the switch failure handler, because both dialogs are
     * built with the same result values.
     */
    private fun onFailedToEnableLteDialogResult(bundle: Bundle) {
        when {
            bundle.getString(DIALOG_PRIMARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT -> {
                val onboardingContext = onboardingContextUiToPresentationMapper.map(navArgs.onboardingContext)
                viewModel.applyScreenState(GatewayState.InitialState)
                viewModel.observeRequiredLteNodeGatewayTransitionState(onboardingContext)
            }
            bundle.getString(DIALOG_SECONDARY_ACTION_RESULT_VALUE) == FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT -> {
                viewModel.fetchSupportNumber()
            }
        }
    }

    companion object {

        /**
         * Request codes link each dialog to its listener entry; the handlers compare the result
         * values against the Bundle entries read under the two key constants.
         */
        private const val FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE = "FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE"
        private const val FAILED_TO_ENABLE_LTE_REQUEST_CODE = "FAILED_TO_ENABLE_LTE_REQUEST_CODE"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT = "FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG = "FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG"
        private const val DIALOG_PRIMARY_ACTION_RESULT_VALUE = "DIALOG_PRIMARY_ACTION_RESULT_VALUE"
        private const val DIALOG_SECONDARY_ACTION_RESULT_VALUE = "DIALOG_SECONDARY_ACTION_RESULT_VALUE"
    }
}
