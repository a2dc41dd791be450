/*
 * Shows a bottom sheet about one host address, named in the "HostAddressName" argument, that
 * offers view, remove and cancel, and reports the picked action to the opener. RemoveApproved and
 * RemoveBlocked differ only in the remove label. onViewCreated fills the title from the arguments
 * and wires each row to NavigationListener, which sends the host address back and then dismisses
 * the sheet. The sheet must be created with arguments, because requireArguments throws otherwise.
 */
package com.galdenix.wifi.ui.torrenix.hostaddresses

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase
import com.plumewifi.plume.R

abstract class RemoveHostAddressActionSheet : BottomSheetDialogBase() {

    private val layoutRes = R.layout.action_sheet_remove_host_address

    @get:StringRes
    protected abstract val removeActionLabel: Int

    override val layoutId get() = layoutRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {

            // Bundle.getString returns null when the key is absent, which leaves the title blank.
            findViewById<TextView>(R.id.action_sheet_remove_host_address_title).text =
                requireArguments().getString("HostAddressName")

            findViewById<TextView>(R.id.action_sheet_remove_host_address_remove_label).text =
                getString(removeActionLabel)

            findViewById<View>(R.id.action_sheet_remove_host_address_view_container).apply {
                // getBoolean returns false for a missing key. In that case the view row is hidden
                // and gets no listener, so only remove and cancel are left.
                if (requireArguments().getBoolean("ShowViewOption")) {
                    setOnClickListener { navigationListener?.onViewActionClicked() }
                } else {
                    visibility = View.GONE
                }
            }

            findViewById<View>(R.id.action_sheet_remove_host_address_remove_container).setOnClickListener {
                navigationListener?.onRemoveActionClicked()
            }

            findViewById<View>(R.id.action_sheet_remove_host_address_cancel_container).setOnClickListener {
                navigationListener?.onCancelActionClicked()
            }
        }
    }

    /**
     * When this is null, every row tap is ignored, including cancel, and the sheet stays open.
     */
    protected open val navigationListener: NavigationListener? = NavigationListener()

    /**
     * Hands the picked action back to the opening fragment under the sheet's "requestCode" (the
     * host address under "ViewAction" or "RemoveAction"), then closes the sheet.
     */
    inner class NavigationListener {
        fun onViewActionClicked() {
            // The name is read from the arguments again, so the result carries the same value
            // shown in the title.
            sendResult(Bundle().apply { putString("ViewAction", requireArguments().getString("HostAddressName")) })
            dismiss()
        }

        fun onRemoveActionClicked() {
            sendResult(Bundle().apply { putString("RemoveAction", requireArguments().getString("HostAddressName")) })
            dismiss()
        }

        fun onCancelActionClicked() {
            dismiss()
        }
    }

    class RemoveApproved : RemoveHostAddressActionSheet() {
        override val removeActionLabel = R.string.host_address_action_sheet_remove_from_approved
    }

    class RemoveBlocked : RemoveHostAddressActionSheet() {
        override val removeActionLabel = R.string.host_address_action_sheet_remove_from_blocked
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
