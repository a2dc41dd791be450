package app.quarantine2

import app.data.profile.DeviceProfileData
import mapper.DomainMapper
import app.domain.security.TorreNixSettings

/**
 * Copies device profile security flags into domain settings.
 */
class DeviceProfileMapper : DomainMapper<DeviceProfileData, TorreNixSettings>() {
    override fun map(input: DeviceProfileData): TorreNixSettings {
        // Arguments are positional, so their order must match the TorreNixSettings
        // constructor.
        return TorreNixSettings(
            input.contentAccess,
            input.lanreRiaEnabled,
            input.advancedIotProtectionEnabled,
            input.adBlockingEnabled,
            input.allDevicesSettings,
        )
    }
}
