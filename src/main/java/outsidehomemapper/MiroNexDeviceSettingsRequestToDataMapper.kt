package outsidehomemapper

import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import mironex.devicesettings.MiroNexDeviceSettingsRequestDataModel

/** Maps a device's outside-home protection settings request from the domain to the data layer. */
class MiroNexDeviceSettingsRequestToDataMapper {

    fun map(settings: MiroNexDeviceSettingsRequestDomainModel) = MiroNexDeviceSettingsRequestDataModel(
        deviceMacAddress = settings.deviceMacAddress,
        miroNexEnabled = settings.miroNexEnabled,
        protectionStateChangedNotificationsEnabled = settings.protectionStateChangedNotificationsEnabled
    )
}
