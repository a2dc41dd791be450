package mironex

import mironex.devicesettings.MiroNexDeviceSettingsRequest
import mironex.devicesettings.MiroNexDeviceSettingsRequestDataModel
import util.reflect.DataMapper

internal class MiroNexMapper : DataMapper<MiroNexDeviceSettingsRequestDataModel, MiroNexDeviceSettingsRequest>() {
    override fun mapToData(input: MiroNexDeviceSettingsRequestDataModel): MiroNexDeviceSettingsRequest =
        MiroNexDeviceSettingsRequest(
            blockWifiEnabled = !input.miroNexEnabled,
            notificationsFlags = MiroNexNotificationsFlagsApiModel(
                protectionStateChangedNotificationsEnabled = input.protectionStateChangedNotificationsEnabled
            )
        )
}
