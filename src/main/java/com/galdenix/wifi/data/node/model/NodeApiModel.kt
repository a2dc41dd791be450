/*
 * Describes a node decoded from JSON by kotlinx.serialization, including its nested Ethernet LAN
 * setting. Only id is required at the top level, but a present ethernetLan object must carry
 * default.mode.
 */
package com.galdenix.wifi.data.node.model

import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.LeafToRootApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime
import com.galdenix.wifi.data.node.model.NodeAlertApiModel as AlertApiModel
import com.galdenix.wifi.data.node.model.TorsaDexApiModel as CapabilitiesApiModel

@Serializable
data class NodeApiModel(
    val id: String,
    val connectionState: ConnectionStateApiModel? = null,
    val model: String? = null,
    val mac: String? = null,
    val nickname: String? = null,
    val ip: String? = null,
    val backhaulType: String? = null,
    val defaultName: String? = null,
    val radioMac24: String? = null,
    val radioMac50L: String? = null,
    val radioMac50U: String? = null,
    val radioMac50: String? = null,
    val radioMac60: String? = null,
    val ethernet1Mac: String? = null,
    val serialNumber: String? = null,
    val ipv6: List<String>? = null,
    val firmwareVersion: String? = null,
    val platformVersion: String? = null,
    val connectedDeviceCount: Int? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    val networkMode: String? = null,
    val leafToRoot: List<LeafToRootApiModel>? = null,
    val packId: String? = null,
    val subscriptionRequired: Boolean? = null,
    @Contextual val claimedAt: LocalDateTime? = null,
    val residentialGateway: Boolean? = null,
    val manufacturerSerialNumber: String? = null,
    val ethernetLan: EthernetLanApiModel? = null,
    val capabilities: CapabilitiesApiModel? = null,
    val publicIp: String? = null,
    val alerts: List<AlertApiModel>? = null,
    @SerialName("2gChannel") var channel2g: Int? = null,
    @SerialName("5glChannel") var channel5g: Int? = null,
    @SerialName("5guChannel") val channel5gu: Int? = null,
    @SerialName("6gChannel") val channel6g: Int? = null,
    val health: ConnectionHealthApiModel? = null,
    val devices: List<DeviceApiModel> = emptyList(),
) {
    // If ethernetLan is present without default, decoding throws a missing-field error, because
    // default has no fallback value.
    @Serializable
    data class EthernetLanApiModel(
        val default: Default,
    ) {
        /**
         * mode is also required, so the whole node fails to decode when it is missing.
         */
        @Serializable
        data class Default(
            val mode: NodeEthernetPortModeApiModel,
        )
    }
}
