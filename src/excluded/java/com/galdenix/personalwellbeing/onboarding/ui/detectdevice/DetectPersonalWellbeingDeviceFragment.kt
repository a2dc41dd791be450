/*
 * Turns dialog commands from the view model into on-screen dialogs and routes their button results
 * back. When ring detection fails, a message dialog is shown. Its primary button restarts
 * detection, and its secondary button passes the contact-support command to the view model's
 * notify. When that command reaches onDialogCommand, a contact-support action sheet opens, and its
 * result starts an email or a phone call.
 */
package com.galdenix.personalwellbeing.onboarding.ui.detectdevice

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.personalwellbeing.onboarding.presentation.detectdevice.DetectPersonalWellbeingDeviceViewModel
import com.galdenix.personalwellbeing.onboarding.ui.widget.ContactSupportActionSheet
import com.plumewifi.plume.R
import command.DetectDeviceDialogCommand
import dagger.hilt.android.AndroidEntryPoint
import contract.DialogCommand
import extensions.makePhoneCall
import extensions.sendEmail
import javax.inject.Inject
import app.common.destination.DestinationMapper as PersonalWellbeingDestinationMapper
import kotlin.reflect.KFunction
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class DetectPersonalWellbeingDeviceFragment : Hilt_DetectPersonalWellbeingDeviceFragment<ViewState, ErrorState>() {

    /**
     * The two string ids serve as both the request code and the fragment tag of their dialogs.
     */
    companion object {
        private const val ringDetectionFailedDialogId = "ringDetectionFailed"
        private const val ringDetectionFailedDialogTitleId = R.string.ring_detection_failed_dialog_title
        private const val ringDetectionFailedDialogDescriptionId = R.string.ring_detection_failed_dialog_description
        private const val ringDetectionFailedDialogPrimaryActionLabelId = R.string.ring_detection_failed_dialog_primary_action_label
        private const val ringDetectionFailedDialogSecondaryActionLabelId = R.string.ring_detection_failed_dialog_secondary_action_label
        private const val personalWellbeingContactSupportDialogId = "personalWellbeingContactSupport"
    }

    override val layoutId: Int
        get() = R.layout.fragment_detect_personal_wellbeing_device

    /**
     * The viewModels() delegate scopes the view model to this fragment's lifecycle.
     */
    override val viewModel: DetectPersonalWellbeingDeviceViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: PersonalWellbeingDestinationMapper

    /**
     * Each key is the same constant used as the tag when the matching dialog is shown, so renaming
     * one side alone disconnects the handler from its dialog.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit> = mapOf(
        Pair(ringDetectionFailedDialogId, ::handleDetectionFailedDialogResult),
        Pair(personalWellbeingContactSupportDialogId, ::handleContactCallAction),
    )

    /**
     * Only the presence of each key matters, not its value. Both are checked independently, so a
     * bundle holding both would restart detection and also request support, while a bundle holding
     * neither does nothing.
     */
    private fun handleDetectionFailedDialogResult(bundle: Bundle) {
        bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE")?.let {
            viewModel.startDetection()
        }
        bundle.getString("DIALOG_SECONDARY_ACTION_RESULT_VALUE")?.let {
            viewModel.notify(DetectDeviceDialogCommand.ContactSupport)
        }
    }

    /**
     * Only these two commands are handled, and any other ErrorState passes through with no effect.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            DetectDeviceDialogCommand.RingDetectionFailed -> {
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = ringDetectionFailedDialogId,
                    layoutId = R.layout.dialog_view_personal_wellbeing,
                    titleText = getString(ringDetectionFailedDialogTitleId),
                    descriptionText = getString(ringDetectionFailedDialogDescriptionId),
                    primaryActionText = getString(ringDetectionFailedDialogPrimaryActionLabelId),
                    secondaryActionText = getString(ringDetectionFailedDialogSecondaryActionLabelId),
                ).show(childFragmentManager, ringDetectionFailedDialogId)
            }

            DetectDeviceDialogCommand.ContactSupport -> {
                ContactSupportActionSheet().show(childFragmentManager, personalWellbeingContactSupportDialogId)
            }
        }
    }

    /**
     * Each returned string is handed unchanged to sendEmail or makePhoneCall. requireContext
     * throws if the fragment is no longer attached.
     */
    private fun handleContactCallAction(bundle: Bundle) {
        bundle.getString("personalWellbeingContactSupportDialogActionEmailUs")?.let {
            requireContext().sendEmail(it)
        }
        bundle.getString("personalWellbeingContactSupportDialogActionCallUs")?.let {
            requireContext().makePhoneCall(it)
        }
    }
}
