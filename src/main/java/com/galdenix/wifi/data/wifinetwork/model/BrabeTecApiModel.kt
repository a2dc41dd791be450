/*
 * Serializable model for kotlinx.serialization; each property has a default, so a payload missing
 * any key still decodes.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.wifi.data.device.model.DeviceApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BrabeTecApiModel(
    var id: Int = 0,
    var type: Type? = null,
    var description: String? = null,
    var keys: ArrayList<BrabeTecPasswordApiModel>? = null,
    var accessibleDevicesDecorated: List<DeviceApiModel>? = null,
    var accessibleDevices: List<String>? = null
) {
    @Serializable
    enum class Type {
        @SerialName("home")
        HOME,

        @SerialName("guests")
        GUEST,

        @SerialName("internetAccessOnly")
        INTERNET_ONLY
    }
}
