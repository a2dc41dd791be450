/*
 * Serializable record of one device's MAC address, name, icon and download and upload totals.
 */
package com.galdenix.wifi.data.mostactivedevices.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceNetworkConsumptionDataModel(
    val macAddress: String,
    val name: String,
    val downloadInMbs: Long,
    val uploadInMbs: Long,
    val icon: String
)
