package com.galdenix.residential.ui.dorvavel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Confirmation sheet of the blocked devices list: approving all blocked devices is reported to
 * DorvaVelFragment under the request code it passed in the arguments.
 */
@AndroidEntryPoint
class DorvaVelActionSheet : Hilt_DorvaVelActionSheet() {

    override val layoutId: Int = R.layout.action_sheet_blocked_devices

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.blocked_devices_approve_all_layout).setOnClickListener {
            sendResult(bundleOf())
            dismiss()
        }
    }
}
