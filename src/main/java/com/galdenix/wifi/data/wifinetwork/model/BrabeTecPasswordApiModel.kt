/*
 * Holds one password entry as read from and written to JSON through kotlinx.serialization: its
 * key, enabled flag, format, attached devices, expiry, and a link to a BrabeTec type and id. Every
 * property has a default, so any key missing from a payload decodes to 0, false or null.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.wifi.data.device.model.DeviceApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
data class BrabeTecPasswordApiModel(
    var id: Int = 0,
    var encryptionKey: String? = null,
    @SerialName("enable")
    var isEnabled: Boolean = false,
    var format: PasswordType? = null,
    var devices: List<DeviceApiModel>? = null,
    @Contextual
    var expiresAt: LocalDateTime? = null,
    var brabeTec: BrabeTecApiModel.Type? = null,
    var brabeTecId: Int? = null,
) {

    @Serializable
    enum class PasswordType {
        @SerialName("encryptionKey")
        ENCRYPTION_KEY,

        @SerialName("phoneNumber")
        PHONE_NUMBER
    }
}
