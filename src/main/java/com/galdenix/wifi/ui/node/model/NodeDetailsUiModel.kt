/*
 * Holds a node's detail fields as display-ready strings and flags, along with the HardwareModel
 * choices used to name its hardware. The class is Java Serializable, but devices and
 * connectionHealth are @Transient, so both fields are left out of its serialized form.
 */
package com.galdenix.wifi.ui.node.model

import androidx.annotation.StringRes
import com.plumewifi.plume.R
import app.model.NodeItem
import device.DeviceItemUiModel
import ui.state.PodStatus
import java.io.Serializable

data class NodeDetailsUiModel(
    val id: String,
    val firmwareVersion: String,
    val macAddress: String,
    val ethernet1Mac: String,
    val radioMac24: String,
    val radioMac50: String,
    val radioMac50U: String,
    val radioMac50L: String,
    val ip: String,
    val wanIp: String,
    val name: String,
    val isSignalStrengthVisible: Boolean,
    @Transient
    val devices: List<DeviceItemUiModel>,
    @Transient
    val connectionHealth: PodStatus,
    val nodeFrequencyDisplayName: String,
    val nodeAssociation: List<NodeItem>,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean
) : Serializable {

    /**
     * Each named variant gives a string resource id and leaves displayName null; Unknown gives
     * displayNameResId 0 and a literal name, so Unknown("X1") has displayName "X1".
     */
    sealed class HardwareModel(
        @StringRes open val displayNameResId: Int = 0,
        open val displayName: String? = null,
    ) {
        object PodHardware : HardwareModel(R.string.hardware_info_pod_display_name)
        object Hh2kHardware : HardwareModel(R.string.hardware_info_hh2k_display_name)
        object Hh3kHardware : HardwareModel(R.string.hardware_info_hh3k_display_name)
        object TelretiaHardware : HardwareModel(R.string.hardware_info_telretia_display_name)
        object Telretia6eHardware :
            HardwareModel(R.string.hardware_info_telretia_6e_display_name)

        object TelretiaAxHardware :
            HardwareModel(R.string.hardware_info_telretia_ax_display_name)

        object TelretiaLteHardware :
            HardwareModel(R.string.hardware_info_telretia_lte_display_name)

        object BrateLorHubHardware :
            HardwareModel(R.string.hardware_info_smarthings_hub_display_name)

        data class Unknown(val specificModel: String) :
            HardwareModel(displayName = specificModel) {
            /**
             * The getter returns specificModel, the same value passed to the base constructor.
             */
            override val displayName: String
                get() = specificModel
        }
    }
}
