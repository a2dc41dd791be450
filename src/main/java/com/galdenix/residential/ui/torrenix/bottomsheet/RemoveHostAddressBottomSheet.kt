/*
 * Shows an action sheet for removing one named host address: a header with the name, a remove item
 * and a cancel item. A caller builds it through RemoveBlocked.newInstance or
 * RemoveApproved.newInstance, which put the caller's request code, the host name and the cancel
 * request code into the arguments. The two subclasses differ only in the remove label.
 * onViewCreated reads those arguments back, and each item's click posts a fragment result to
 * parentFragmentManager carrying the host name, then dismisses the sheet.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import app.actionsheet.items.IconTextItem
import app.actionsheet.items.TextOnlyItem
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.plumewifi.plume.R

sealed class RemoveHostAddressBottomSheet : Hilt_RemoveHostAddressBottomSheet() {
    /**
     * String resource for the remove item's label; each subclass supplies its own, and
     * onViewCreated resolves it.
     */
    @get:StringRes
    abstract val removeStringResource: Int

    companion object {
        /**
         * Argument keys and the fixed cancel request code; they are private, so within this code
         * only the newInstance factories below fill the arguments under these keys.
         */
        private const val REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE = "REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE"
        private const val REMOVE_HOST_ADDRESS_REMOVE_ACTION = "REMOVE_HOST_ADDRESS_REMOVE_ACTION"
        private const val REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME = "REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME"
        private const val REMOVE_HOST_ADDRESS_CANCEL = "REMOVE_HOST_ADDRESS_CANCEL"
        private const val REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE = "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing name fails here, as soon as the view is created and before any item is shown.
        val hostAddressName = requireArguments().getString(REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME)
            ?: throw Exception("HostAddressName must be provided!")

        val removeActionText = getString(removeStringResource)
        // The request code is looked up only on click, so a missing one throws then rather than at
        // creation; the result bundle maps REMOVE_HOST_ADDRESS_REMOVE_ACTION to the host name.
        val removeAction = {
            parentFragmentManager.setFragmentResult(
                requireArguments().getString(REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE)
                    ?: throw Exception("Request code must be provided!"),
                bundleOf(REMOVE_HOST_ADDRESS_REMOVE_ACTION to hostAddressName)
            )
            dismiss()
        }

        val cancelText = getString(R.string.cancel_action)
        // Cancel posts under the value stored at key REMOVE_HOST_ADDRESS_CANCEL, which both
        // factories set to the fixed REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE, so every cancel
        // shares one request key whatever code the caller passed. For example, newInstance("x",
        // "a.com") posts remove results under "x" but cancels under
        // REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE, with REMOVE_HOST_ADDRESS_CANCEL mapped to
        // "a.com".
        val cancelAction = {
            parentFragmentManager.setFragmentResult(
                requireArguments().getString(REMOVE_HOST_ADDRESS_CANCEL)
                    ?: throw Exception("Request code must be provided!"),
                bundleOf(REMOVE_HOST_ADDRESS_CANCEL to hostAddressName)
            )
            dismiss()
        }

        // Items show in this order: the host name as a header, then remove, then cancel.
        addActionItems(
            listOfNotNull(
                TextOnlyItem(
                    label = hostAddressName,
                    titleStyleResourceId = R.style.Heading_5M
                ),
                IconTextItem(
                    iconResId = R.drawable.ic_trashcan,
                    label = removeActionText,
                    onItemClicked = removeAction
                ),
                IconTextItem(
                    iconResId = R.drawable.ic_x_small,
                    label = cancelText,
                    onItemClicked = cancelAction
                )
            )
        )
    }

    class RemoveBlocked : RemoveHostAddressBottomSheet() {

        companion object {
            /**
             * The requestCode given here is where the remove result is posted; cancels go to the
             * fixed cancel code instead.
             */
            fun newInstance(requestCode: String, hostAddressName: String) = RemoveBlocked().apply {
                arguments = Bundle().apply {
                    putString(REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE, requestCode)
                    putString(REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME, hostAddressName)
                    putString(REMOVE_HOST_ADDRESS_CANCEL, REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE)
                }
            }
        }

        @StringRes
        override val removeStringResource: Int = R.string.guard_event_action_sheet_remove_from_blocked_list
    }

    class RemoveApproved : RemoveHostAddressBottomSheet() {

        companion object {
            fun newInstance(requestCode: String, hostAddressName: String) = RemoveApproved().apply {
                arguments = Bundle().apply {
                    putString(REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE, requestCode)
                    putString(REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME, hostAddressName)
                    putString(REMOVE_HOST_ADDRESS_CANCEL, REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE)
                }
            }
        }

        @StringRes
        override val removeStringResource: Int = R.string.guard_event_action_sheet_remove_from_approved_list

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
        }
    }
}
