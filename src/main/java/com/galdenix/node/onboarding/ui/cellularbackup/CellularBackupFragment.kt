/*
 * Drives the onboarding screen for cellular backup. When the view is created, it maps the
 * onboarding context from the navigation arguments, asks the view model for the cellular state,
 * and wires the enable and continue buttons to click listeners built with that context. Each new
 * view state is mapped to a UI model that shows or hides the progress group and enables or
 * disables the enable button. Dialog commands either open a failed-to-enable dialog or carry out a
 * contact-us action. The dialog's choice comes back through a child result listener, which either
 * retries the enable or fetches a support number.
 */
package com.galdenix.node.onboarding.ui.cellularbackup

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import cellularbackupdestination.DestinationUiToPresentationMapper
import cellularbackupmapper.CellularBackupStatePresentationToUiMapper
import onboarding.cellularbackup.nav.CellularBackupContinueClickListener
import onboarding.cellularbackup.nav.CellularBackupEnableClickListener
import onboarding.cellularbackup.nav.CellularBackupFragmentArgs
import app.support.commands.CellularBackupAction
import app.support.commands.CellularBackupEvent as CellularBackupDialogCommandUiModel
import app.marker2.SwitchToBradeViaEvent
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.cellularbackup.CellularBackupViewModel
import com.plumewifi.plume.R
import com.plumewifi.plume.R.string
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KFunction
import onboarding.mapper.ContactUsCommandMethodPresentationToUiMapper
import onboarding.mapper.OnboardingContextUiToPresentationMapper
import app.ui.view2.visibleIf as setVisibleIf
import app.support.commands.CellularBackupViewState as CellularBackupUiState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class CellularBackupFragment : Hilt_CellularBackupFragment<CellularBackupUiState, ErrorState>() {
    override val layoutId = R.layout.fragment_cellular_backup
    override val showsToolbar = true
    /**
     * Scoped to this fragment by viewModels(), so the state callback, the dialog callback and the
     * result handler below all talk to the same instance.
     */
    override val viewModel: CellularBackupViewModel by viewModels()
    @Inject
    lateinit var cellularBackupStatePresentationToUiMapper: CellularBackupStatePresentationToUiMapper
    @Inject
    lateinit var onboardingContextUiToPresentationMapper: OnboardingContextUiToPresentationMapper
    @Inject
    override lateinit var destinationMapper: DestinationUiToPresentationMapper
    @Inject
    lateinit var contactUsCommandMethodPresentationToUiMapper: ContactUsCommandMethodPresentationToUiMapper

    /**
     * Keyed by the same request code that onDialogCommand gives the failure dialog, which pairs
     * that dialog with onFailedToEnableLteDialogResult.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> =
        mapOf(
            FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE to ::onFailedToEnableLteDialogResult,
        )

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Any command other than the two handled types falls into the empty else branch and is
        // ignored.
        when (dialogCommand) {
            is CellularBackupDialogCommandUiModel.FailedToEnableLteCommand -> {
                // The secondary action gets the contact-support label only when the command allows
                // it; otherwise the empty default is passed as is.
                var supportLabel = ""
                if (dialogCommand.isContactSupportEnabled) {
                    supportLabel =
                        getString(string.failed_to_enable_lte_dialog_contact_support)
                }
                // The three result values passed here are the strings that
                // onFailedToEnableLteDialogResult compares against, so they must stay in step with
                // those comparisons.
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE,
                    titleText = resources.getString(string.failed_to_enable_lte_dialog_title),
                    descriptionText = getString(string.failed_to_enable_lte_dialog_description),
                    primaryActionText = getString(string.failed_to_enable_lte_dialog_try_again),
                    secondaryActionText = supportLabel,
                    tertiaryActionText = getString(string.failed_to_enable_lte_dialog_close),
                    dialogPrimaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT,
                    dialogSecondaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT,
                    dialogTertiaryActionResultValue = FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT,
                    isUserCancelable = false
                ).show(
                    childFragmentManager,
                    FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG
                )
            }
            is SwitchToBradeViaEvent.ContactUsCommand -> {
                // The mapped contact-us action is carried out; nothing else is shown for this
                // command.
                contactUsCommandMethodPresentationToUiMapper.map(dialogCommand.contactUsMethod).perform(requireContext())
            }
            else -> {}
        }
    }

    /**
     * Views are looked up again on every state change rather than cached, and requireView throws
     * if a state arrives while this fragment has no view.
     */
    override fun onViewStateChanged(viewState: CellularBackupUiState) {
        val cellularBackupUiModel =
            cellularBackupStatePresentationToUiMapper.map(
                viewState.state
            )
        requireView().findViewById<View>(R.id.cellular_backup_progress_group)
            .setVisibleIf(cellularBackupUiModel.isProgressVisible)
        requireView().findViewById<Button>(R.id.cellular_backup_enable_action).isEnabled =
            cellularBackupUiModel.isEnableEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial fetch runs on every view creation, including after returning to this screen,
        // with refreshRequired false.
        val onboardingContext = onboardingContextUiToPresentationMapper.map(args.onboardingContext)
        viewModel.fetchCellularState(
            refreshRequired = false,
            onboardingContext = onboardingContext
        )
        // The context is mapped again, apart from the one used for the fetch, and this single
        // instance is shared by both button listeners.
        val listenerOnboardingContext = onboardingContextUiToPresentationMapper.map(args.onboardingContext)
        requireView().findViewById<Button>(R.id.cellular_backup_enable_action).setOnClickListener(
            CellularBackupEnableClickListener(this, listenerOnboardingContext)
        )
        requireView().findViewById<Button>(R.id.cellular_backup_cancel_action).setOnClickListener(
            CellularBackupContinueClickListener(this, listenerOnboardingContext)
        )
    }

    /**
     * The primary result is checked first, so a bundle that matches it never reaches the support
     * branch. A close result, or a bundle missing both keys so that getString returns null, leads
     * to no call at all.
     */
    private fun onFailedToEnableLteDialogResult(bundle: Bundle) {
        if (bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE") == FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT) {
            val onboardingContext = onboardingContextUiToPresentationMapper.map(args.onboardingContext)
            viewModel.updateState(CellularBackupAction.Enable)
            // refreshRequired is true here, unlike the first fetch in onViewCreated, so the view model can
            // tell a user retry from the initial load.
            viewModel.fetchCellularState(refreshRequired = true, onboardingContext)
        } else if (bundle.getString("DIALOG_SECONDARY_ACTION_RESULT_VALUE") == FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT) {
            viewModel.fetchSupportNumber()
        }
    }

    /**
     * Resolved by navArgs from the fragment's arguments, which must be set before the first access
     * in onViewCreated or in the retry path.
     */
    val args: CellularBackupFragmentArgs by navArgs()

    /**
     * The tertiary result and the dialog tag are used only when building and showing the dialog;
     * no branch in the result handler reacts to the tertiary value.
     */
    companion object {
        private const val FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE =
            "FAILED_TO_SWITCH_TO_GATEWAY_REQUEST_CODE"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT =
            "FAILED_TO_SWITCH_TO_GATEWAY_PRIMARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT =
            "FAILED_TO_SWITCH_TO_GATEWAY_SECONDARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT =
            "FAILED_TO_SWITCH_TO_GATEWAY_TERTIARY_ACTION_RESULT"
        private const val FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG =
            "FAILED_TO_SWITCH_TO_GATEWAY_DIALOG_TAG"
    }
}
