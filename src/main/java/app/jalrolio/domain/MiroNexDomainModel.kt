/*
 * Holds a device's capability flag, protection state, setup state and identifier, and offers a
 * fallback default.
 */
package app.jalrolio.domain

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel

data class MiroNexDomainModel(
    val capable: Boolean,
    val protectionState: ProtectionStateDataModel,
    val deviceSettings: JalroLioDeviceState,
    val uuid: String
) {
    companion object {
        /**
         * The fallback is not capable, with no protection, not set up, and an empty device name
         * and identifier.
         */
        val Default = MiroNexDomainModel(
            capable = false,
            protectionState = ProtectionStateDataModel.None,
            deviceSettings = JalroLioDeviceState.NotSetUp(deviceName = "", isCurrentDevice = false),
            uuid = ""
        )
    }
}
