/*
 * Maps a device's API block into the data model. Absent nested values are filled with defaults
 * rather than left null. The protection state goes through the injected mapper only when the API
 * provides one.
 */
package app.device.mapper3

import androidx.fragment.app.orFalse
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.mironex.model.NotificationSettings
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import mapper.DomainMapper
import protection.ProtectionStateApiToDataMapper

class DeviceApiToMiroNexDataMapper(
    private val protectionStateApiToDataMapper: ProtectionStateApiToDataMapper
) : DomainMapper<DeviceApiModel.MiroNexApiModel, MiroNexDataModel>() {

    override fun map(input: DeviceApiModel.MiroNexApiModel) =
        with(input) {
            // miroNexEnabled is the negation of the API's disableMobolizeSdk flag, so false there
            // means enabled here.
            MiroNexDataModel(
                capable = input.capable,
                miroNexEnabled = !input.disableMobolizeSdk,
                protectionState = input.protectionState?.let {
                    // A missing protection state becomes ProtectionStateDataModel.None instead of
                    // null.
                    protectionStateApiToDataMapper.toData(
                        it
                    )
                } ?: ProtectionStateDataModel.None,
                notificationSettings = NotificationSettings(
                    deviceLeavesHome = input.notificationSettings?.deviceLeavesHome.orFalse(),
                    deviceReturnsHome = input.notificationSettings?.deviceReturnsHome.orFalse(),
                    protectionStateChangedNotificationsEnabled = input.notificationSettings?.protectionStateChangedNotificationsEnabled.orFalse()
                ),
                uuid = input.uuid,
            )
        }
}
