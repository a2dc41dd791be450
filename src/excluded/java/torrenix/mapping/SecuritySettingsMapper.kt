package torrenix.mapping

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import mapper.DomainMapper as DependencyProvider
import securitysettings.DeviceProfileData

class SecuritySettingsMapper(
    val contentApiToContentAccessMapper: ContentSetToAccessMapper,
) : DependencyProvider<SecurityPolicy, DeviceProfileData>() {

    /**
     * AD_BLOCKING is read from the same contents set, but it only sets advanced security and never
     * changes the content access level.
     */
    override fun map(input: SecurityPolicy) = DeviceProfileData(
        contentAccess = contentApiToContentAccessMapper.map(input.contents),
        saveAllIntentsTo = input.saveAllIntentsTo,
        receiveNotificationsFromDevice = input.receiveNotificationsFromDevice,
        isAdvancedSecurityEnabled = input.contents.contains(ContentApiModel.AD_BLOCKING),
        allDevicesSecuritySettingsModel = when (val profile = input.securityProfile) {
            // A missing security profile means the all-devices setting is Disabled; any present
            // profile becomes Enabled with its id, name, devices and pending devices passed on.
            null -> AllDevicesSecuritySettingsDomainModel.Disabled
            else -> {
                with(profile) {
                    AllDevicesSecuritySettingsDomainModel.Enabled(personalizedSecurityId, name, devices, pendingDeviceList)
                }
            }
        }
    )
}
