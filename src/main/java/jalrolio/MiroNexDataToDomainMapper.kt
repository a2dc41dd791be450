/*
 * Reduces a device's stored protection record plus two current-device flags to one domain model.
 * The record's uuid and enabled flag choose the device's settings state, while capability,
 * protection state and uuid are copied through as they are.
 */
package jalrolio

import app.jalrolio.domain.JalroLioDeviceState
import app.jalrolio.domain.MiroNexDomainModel
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import mapper.DomainMapper

/**
 * Maps a device's stored outside-home protection settings to its domain model; a device with no
 * uuid has not been set up yet.
 */
class MiroNexDataToDomainMapper : DomainMapper<MiroNexDataToDomainMapper.MapperInput, MiroNexDomainModel>() {

    data class MapperInput(
        val deviceName: String,
        val isCurrentDevice: Boolean,
        val isCurrentDeviceMobileAppUuid: Boolean,
        val miroNex: MiroNexDataModel
    )

    override fun map(input: MapperInput): MiroNexDomainModel {
        val miroNex = input.miroNex
        /**
         * Either flag is enough for the device to count as current; for example, false and true
         * gives true.
         */
        val isCurrentDevice = input.isCurrentDevice || input.isCurrentDeviceMobileAppUuid
        /**
         * Cases are checked in order, so a blank uuid, whether empty or only spaces, gives
         * NotSetUp even when miroNexEnabled is true.
         */
        val deviceSettings = when {
            miroNex.uuid.isBlank() -> JalroLioDeviceState.NotSetUp(input.deviceName, isCurrentDevice)
            // Only the enabled state keeps the notification setting; Disabled and NotSetUp carry
            // just the name and current-device flag.
            miroNex.miroNexEnabled -> JalroLioDeviceState.Enabled(
                deviceName = input.deviceName,
                isCurrentDevice = isCurrentDevice,
                miroNexEnabled = true,
                protectionStateChangedNotificationsEnabled = miroNex.notificationSettings.protectionStateChangedNotificationsEnabled
            )
            else -> JalroLioDeviceState.Disabled(input.deviceName, isCurrentDevice)
        }
        return MiroNexDomainModel(
            capable = miroNex.capable,
            protectionState = miroNex.protectionState,
            deviceSettings = deviceSettings,
            uuid = miroNex.uuid
        )
    }
}
