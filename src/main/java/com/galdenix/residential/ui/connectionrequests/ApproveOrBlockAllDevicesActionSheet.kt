/*
 * Shows a bottom sheet with two rows: one approves every pending connection request, and the other
 * blocks them all. A tap on either row reports one action key set to true and then closes the
 * sheet.
 */
package com.galdenix.residential.ui.connectionrequests

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApproveOrBlockAllDevicesActionSheet : Hilt_ApproveOrBlockAllDevicesActionSheet() {

    override val layoutId: Int = R.layout.approve_or_block_all_device_requests_bottomsheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.approve_all_requests_layout)
            .setOnClickListener {
                onActionClicked("APPROVE_ACTION")
            }
        view.findViewById<View>(R.id.block_all_requests_layout).setOnClickListener {
            onActionClicked("BLOCK_ACTION")
        }
    }

    /** Reports the picked action under its key (read by ConnectionRequestDevicesFragment) and closes the sheet. */
    private fun onActionClicked(action: String) {
        // The bundle holds only the tapped key, such as APPROVE_ACTION=true, so the other key is
        // absent and reads as false on the receiving side.
        sendResult(bundleOf(action to true))
        dismiss()
    }
}
