/*
 * Converts an API security policy into per-device profile data. Content categories go through
 * ContentSetToAccessMapper, and the flags are copied over. The all-devices block becomes Enabled
 * when present and Disabled when null.
 */
package torrenix.mapping

import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import mapper.DomainMapper
import torrenix.model.DeviceProfileData

class SecuritySettingsMapper(
    val contentApiToContentAccessMapper: ContentSetToAccessMapper,
) : DomainMapper<SecurityPolicy, DeviceProfileData>() {

    /**
     * The content set is read twice, so AD_BLOCKING switches ad blocking on whatever access level
     * is chosen.
     */
    override fun map(input: SecurityPolicy) = DeviceProfileData(
        contentAccess = contentApiToContentAccessMapper.map(input.content),
        lanreRiaEnabled = input.isLanreRiaEnabled,
        advancedIotProtectionEnabled = input.isAdvancedIotProtectionEnabled,
        adBlockingEnabled = input.content.contains(ContentApiModel.AD_BLOCKING),
        allDevicesSettings = when (val profile = input.allDevicesSettings) {
            null -> AllDevicesSecuritySettingsDomainModel.Disabled
            else -> {
                with(profile) {
                    // Arguments are positional: their order must match Enabled's constructor, and
                    // swapping two flags would compile without error.
                    AllDevicesSecuritySettingsDomainModel.Enabled(workAppropriate, isAdBlockingEnabled, isLanreRiaEnabled, isAdvancedIotProtectionEnabled)
                }
            }
        }
    )
}
