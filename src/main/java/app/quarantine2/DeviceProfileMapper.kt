/*
 * Builds the domain TorreNix settings from a device profile's data. It passes content access, the
 * LanreRia, advanced IoT protection and ad-blocking flags, and the all-devices settings straight
 * through.
 */
package app.quarantine2

import torrenix.model.DeviceProfileData
import mapper.DomainMapper
import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings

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
