/*
 * Runs a screen where the user types a node serial number and submits it to be claimed. View-state
 * updates from the view model enable the next button, show the progress group and error overlay,
 * and switch the input field between error and selected states. Error states either open a
 * failed-claim message dialog or go to the scan result card coordinator. The navigation arguments
 * supply the add-nodes flow flag and context, which are mapped and passed with each submit,
 * setup-options and back action. The support target taken from a failure command is kept in a
 * field until the dialog's result arrives.
 */
package com.galdenix.node.onboarding.ui.pelleno.serialnumber

import app.onboarding.navigation.AddNodesDestinationMapperBase
import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listeners2.StaggerAnimator
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.InputFieldState as InputState
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel
import com.galdenix.node.onboarding.ui.cardcoordinator.NodeScanResultCardCoordinator
import com.plumewifi.plume.R
import onboarding.mapper.ContactSupportMapper
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.keyboard.scheduleKeyboardAction
import kotlin.reflect.KFunction
import app.onboarding.mappers.AddNodesContextReverseMapper
import ui.actions.SerialNumberClaimFragmentArgs
import app.common.navigation.GlobalPresentationDestination as NavigationDestination
import app.navigation.state.Destination
import app.navigation.state.SupportCommand as VallaToDialogCommand
import app.support.SupportContact
import app.gateway.claiming.WelriVanSerialNumberValidator
import app.zendelin.SerialNumberClaimViewState
import app.valranor.contract.ViewState

@AndroidEntryPoint
class SerialNumberClaimFragment : Hilt_SerialNumberClaimFragment<ViewState, ErrorState>() {

    @Inject
    lateinit var serialNumberValidator: WelriVanSerialNumberValidator

    @Inject
    lateinit var staggeredCardCoordinator: NodeScanResultCardCoordinator

    @Inject
    lateinit var contactSupportPresentationToUiMapper: ContactSupportMapper

    @Inject
    override lateinit var destinationMapper: AddNodesDestinationMapperBase

    @Inject
    lateinit var addNodesContextReverseMapper: AddNodesContextReverseMapper

    /**
     * Starts as NoSupport and is overwritten by each ClaimNodeFailedDialogCommand, so the dialog
     * result always acts on the most recent command's target.
     */
    var pendingContactSupportTarget: SupportContact =
        SupportContact.NoSupport

    override val layoutId: Int = R.layout.fragment_serial_number_claim

    val navArgs by navArgs<SerialNumberClaimFragmentArgs>()

    /**
     * The key must equal the requestCode given to the failure dialog in onDialogCommand, or the
     * dialog's result bundle would not reach onFailedToClaimNodeDialogResult.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf(
            "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE" to ::onFailedToClaimNodeDialogResult
        )

    override val viewModel: SerialNumberClaimViewModel by viewModels()

    override val isStatusBarManaged: Boolean = true

    /**
     * Built lazily, on the first onCreateAnimator call, and reused afterwards. Each item pairs a
     * view id with a duration and start delay; for example the header has no delay and runs 500,
     * while the input field waits 300 and then runs 500.
     */
    val staggerAnimator: StaggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(
                    viewId = R.id.serial_number_claim_header_view,
                    duration = 500L,
                    startDelay = 0L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.serial_number_claim_input_field,
                    duration = 500L,
                    startDelay = 300L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.serial_number_claim_setup_options_button,
                    duration = 300L,
                    startDelay = 200L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.serial_number_claim_next_button,
                    duration = 300L,
                    startDelay = 200L
                ),
                StaggerAnimator.StaggerItem(
                    viewId = R.id.serial_number_claim_back_button,
                    duration = 300L,
                    startDelay = 200L
                )
            )
        }
    }

    /**
     * Only the primary result value starts contact support; the secondary value or a missing key,
     * for which getString returns null, does nothing. The mapper turns the stored target into an
     * action performed with the fragment's context.
     */
    private fun onFailedToClaimNodeDialogResult(bundle: Bundle) {
        val resultKey =
            bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")
        if (resultKey == "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT") {
            contactSupportPresentationToUiMapper.map(pendingContactSupportTarget)
                .perform(requireContext())
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // The specific ClaimNodeFailedDialogCommand branch must stay before the general
        // VallaToDialogCommand branch, or the coordinator would take it. Any other ErrorState is
        // ignored.
        when (dialogCommand) {
            is VallaToDialogCommand.ClaimNodeFailedDialogCommand -> {
                // Stored before the dialog is shown because the result callback runs later and
                // receives only a bundle, not the command.
                pendingContactSupportTarget = dialogCommand.contactSupport

                val isContactSupportEnabled = dialogCommand.isContactSupportEnabled
                val title = resources.getString(R.string.failed_to_claim_node_dialog_title)
                // When contact support is disabled an empty description is passed instead of the
                // contact-support text.
                val description =
                    if (isContactSupportEnabled) getString(R.string.failed_to_claim_node_dialog_contact_support) else ""
                val primaryButtonText = getString(R.string.failed_to_claim_node_dialog_ok)

                // The primary and secondary result strings here must match what
                // onFailedToClaimNodeDialogResult checks, and the request code must match the key
                // in extraChildResultListeners.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = "FAILED_TO_CLAIM_NODE_DIALOG_REQUEST_CODE",
                    titleText = title,
                    descriptionText = description,
                    primaryActionText = primaryButtonText,
                    dialogPrimaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_PRIMARY_RESULT",
                    dialogSecondaryActionResultValue = "FAILED_TO_CLAIM_NODE_DIALOG_SECONDARY_RESULT",
                    layoutId = R.layout.dialog_claim_node_failed,
                    isUserCancelable = false
                ).show(childFragmentManager, "FAILED_TO_CLAIM_NODE_DIALOG_TAG")
            }

            is VallaToDialogCommand -> {
                // The coordinator handles every other command of this type, using the scan result
                // card attached in onViewCreated.
                staggeredCardCoordinator.handleDialogCommand(dialogCommand)
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Unchecked cast: a view state of any other type throws ClassCastException here.
        viewState as SerialNumberClaimViewState
        // The button, status group and overlay are driven only by the view state; the input state
        // follows showSerialNumberError.
        requireView().findViewById<View>(R.id.serial_number_claim_next_button).isEnabled = viewState.canSubmitSerialNumber
        requireView().findViewById<Group>(R.id.serial_number_claim_status_group).isVisible = viewState.showClaimingProgress
        requireView().findViewById<View>(R.id.serial_number_claim_error_view_overlay).isVisible = viewState.showErrorOverlay
        updateInputState(viewState.showSerialNumberError)
    }

    /**
     * Enter and exit transitions both use the stagger animator with the given animation resource
     * and this fragment's view; requireView throws if the view has not been created.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator =
        staggerAnimator.createAnimator(nextAnim, requireView())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        inputField.textValidator = serialNumberValidator
        // Each edit forwards the whole current text as a string to the view model.
        inputField.addTextChangeListener {
            viewModel.onInputSerialNumber(it.toString())
        }

        requireView().findViewById<View>(R.id.serial_number_claim_next_button).setOnClickListener {
            // Submit sends the raw field text with the flow flag and the mapped add-nodes context;
            // whether this button is enabled comes only from canSubmitSerialNumber in the view
            // state.
            viewModel.onSubmitSerialNumber(inputField.text, navArgs.isAddNodesFlow, addNodesContextReverseMapper.map(navArgs.addNodesContext))
        }

        inputField.setOnNextOrDoneEditorActionListener {
            inputField.scheduleKeyboardAction()
            // On next or done the error state depends only on emptiness, not on the validator: an
            // empty field shows the invalid-serial error, and any non-empty text shows the
            // selected state.
            updateInputState(inputField.text.isEmpty())
        }

        requireView().findViewById<View>(R.id.serial_number_claim_setup_options_button).setOnClickListener {
            // Setup options gets the same mapped context and flow flag as submit, plus the
            // advanced-configuration flag from the arguments.
            viewModel.onSetupOptionsClicked(addNodesContextReverseMapper.map(navArgs.addNodesContext), navArgs.isAddNodesFlow, navArgs.showAdvancedConfiguration)
        }

        requireView().findViewById<View>(R.id.serial_number_claim_back_button).setOnClickListener {
            // Back goes to the destination reverse-mapped from the add-nodes context.
            viewModel.navigate(
                NavigationDestination.ReverseMappedDestination(addNodesContextReverseMapper.map(navArgs.addNodesContext))
            )
        }

        // Attached once the view exists, since the coordinator needs this card before it handles
        // any dialog command.
        staggeredCardCoordinator.attachScanResultCard(
            requireView().findViewById<NodeScanResultCard>(R.id.serial_number_node_claim_error_card)
        )

        // Stop dismisses the claim action in the view model, Pause opens a fixed support web page,
        // and any other action is ignored.
        staggeredCardCoordinator.actionListener = { action ->
            when (action) {
                Destination.Stop.INSTANCE -> viewModel.onDismissClaimNodeAction()
                Destination.Pause.INSTANCE -> viewModel.navigate(
                    NavigationDestination.WebDestination(
                        url = "https://support.nodevendor.example/hc/en-us/articles/218146717"
                    )
                )
                else -> {}
            }
        }

        // This is a second text listener, so every edit calls both onInputSerialNumber and
        // onTextChange.
        inputField.addTextChangeListener { viewModel.onTextChange() }
    }

    /**
     * Looked up on every access, so it may only be read while the view exists; requireView throws
     * otherwise.
     */
    val inputField: InputFieldView
        get() = requireView().findViewById(R.id.serial_number_claim_input_field)

    /**
     * Both states are rebuilt from the field's current text, so switching between error and
     * selected keeps what the user typed; with hasError true the state carries the invalid-serial
     * message and that text.
     */
    fun updateInputState(hasError: Boolean) {
        inputField.state = when {
            hasError -> {
                val errorText = resources.getString(R.string.gateway_claiming_invalid_serial_number_input_error)
                InputState.Error(errorText, inputField.text)
            }
            else -> {
                InputState.Selected(inputField.text)
            }
        }
    }
}
