/*
 * Describes which approval the guard event dialog asks for and builds its message text; being
 * Serializable lets it travel in the dialog's arguments Bundle.
 */
package com.galdenix.residential.ui.torrenix.dialog

import android.content.res.Resources
import com.plumewifi.plume.R
import java.io.Serializable

sealed class GuardEventApprovalDialogUiModel : Serializable {
    abstract fun resolveMessage(resources: Resources): String

    data class ApproveAllDevices(val deviceName: String) : GuardEventApprovalDialogUiModel() {
        override fun resolveMessage(resources: Resources): String {
            return resources.getString(R.string.guard_event_dialog_approve_all_devices_alert, deviceName)
        }
    }

    data class ApproveDevice(val deviceName: String, val ipAddress: String) : GuardEventApprovalDialogUiModel() {
        override fun resolveMessage(resources: Resources): String {
            // The IP address is the first format argument and the device name the second, so the
            // string resource's placeholders must follow that order.
            return resources.getString(R.string.guard_event_dialog_approve_device_alert, ipAddress, deviceName)
        }
    }
}
