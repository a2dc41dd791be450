/*
 * Shows a dialog asking how long to approve a guard event, for either one device or all devices,
 * and reports the choice to the parent fragment manager. newInstance stores a
 * GuardEventApprovalDialogUiModel in the arguments. onViewCreated reads it back, fills the message
 * from it and wires two duration buttons and a close button. Each duration click maps the model's
 * subtype and the chosen duration to an identifier, posts that identifier's name under one shared
 * request key, then dismisses.
 */
package com.galdenix.residential.ui.torrenix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.plumewifi.plume.R

class GuardEventApprovalDialog : DialogFragment() {
    companion object {
        private const val GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION = "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION"

        fun newInstance(model: GuardEventApprovalDialogUiModel) = GuardEventApprovalDialog().apply {
            arguments = bundleOf(GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION to model)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.guard_event_approval_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments lack a model, since the cast is to a non-null type.
        val approvalAction = arguments?.get(GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION) as GuardEventApprovalDialogUiModel

        requireView().findViewById<TextView>(R.id.approve_guard_event_dialog_message).apply {
            text = approvalAction.resolveMessage(this@GuardEventApprovalDialog.resources)
        }

        requireView().findViewById<View>(R.id.approve_guard_event_to_end_of_day).apply {
            setOnClickListener(onEndOfDayClicked(approvalAction))
        }

        requireView().findViewById<View>(R.id.approve_guard_event_for_thirty_day).apply {
            setOnClickListener(onThirtyDayClicked(approvalAction))
        }

        // Closing only dismisses; unlike the duration buttons it posts no fragment result.
        requireView().findViewById<View>(R.id.close_guard_approval_dialog).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Builds the end-of-day click listener. The when is exhaustive over the sealed model, so a new
     * model subtype needs a branch here and in onThirtyDayClicked. For an ApproveDevice model the
     * bundle holds the name of
     * ApproveDeviceUniqueIdentifier.APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_END_OF_DAY_ALL.
     */
    private fun onEndOfDayClicked(approvalAction: GuardEventApprovalDialogUiModel): (View) -> Unit {
        return {
            when (approvalAction) {
                is GuardEventApprovalDialogUiModel.ApproveAllDevices -> ApproveAllDevicesUniqueIdentifier
                    .APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_END_OF_DAY_ALL
                is GuardEventApprovalDialogUiModel.ApproveDevice -> ApproveDeviceUniqueIdentifier
                    .APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_END_OF_DAY_ALL
            }
                .also {
                    // Both model subtypes post under REQ_APPROVE_ALL_DEVICES, so the listener
                    // tells the cases apart only by the name string in the bundle.
                    parentFragmentManager.setFragmentResult(
                        GuardEventApprovalDialogRequestCode.REQ_APPROVE_ALL_DEVICES,
                        bundleOf(
                            GuardEventApprovalDialogRequestCode.REQ_APPROVE_ALL_DEVICES_UNIQUE_IDENTIFIER to it.name
                        )
                    )
                }
            dismiss()
        }
    }

    /**
     * Works like onEndOfDayClicked but picks the thirty-day identifiers.
     */
    private fun onThirtyDayClicked(approvalAction: GuardEventApprovalDialogUiModel): (View) -> Unit {
        return {
            when (approvalAction) {
                is GuardEventApprovalDialogUiModel.ApproveAllDevices -> ApproveAllDevicesUniqueIdentifier
                    .APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_THIRTY_DAY_ALL
                is GuardEventApprovalDialogUiModel.ApproveDevice -> ApproveDeviceUniqueIdentifier
                    .APPROVE_DEVICE_ORIGIN_EVENT_APPROVE_THIRTY_DAY_ALL
            }
                .also {
                    parentFragmentManager.setFragmentResult(
                        GuardEventApprovalDialogRequestCode.REQ_APPROVE_ALL_DEVICES,
                        bundleOf(
                            GuardEventApprovalDialogRequestCode.REQ_APPROVE_ALL_DEVICES_UNIQUE_IDENTIFIER to it.name
                        )
                    )
                }
            dismiss()
        }
    }
}
