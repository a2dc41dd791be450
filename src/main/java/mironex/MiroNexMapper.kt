/*
 * Maps the settings data model to the API request model. It inverts the enabled flag and nests the
 * notification toggle in its own flags object.
 */
package mironex

import mironex.devicesettings.MiroNexDeviceSettingsRequestApiModel as MiroNexDeviceSettingsRequest
import mironex.devicesettings.MiroNexDeviceSettingsRequestDataModel
import util.reflect.DataMapper

class MiroNexMapper : DataMapper<MiroNexDeviceSettingsRequestDataModel, MiroNexDeviceSettingsRequest>() {
    override fun mapToData(input: MiroNexDeviceSettingsRequestDataModel): MiroNexDeviceSettingsRequest =
        MiroNexDeviceSettingsRequest(
            disableMobilizeSdk = !input.miroNexEnabled,
            miroNexNotificationsFlags = MiroNexNotificationsFlagsApiModel(
                protectionStateChangedNotificationsEnabled = input.protectionStateChangedNotificationsEnabled
            )
        )
}
