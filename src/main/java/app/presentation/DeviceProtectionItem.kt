/*
 * Models each row of a device-protection screen as a closed hierarchy. Every item carries TorreNix
 * settings and a flag for whether its security settings are disabled, and each subtype adds the
 * names, mode or person data it needs. Because the class is sealed, a `when` over an item can be
 * exhaustive without an else branch. Every data subtype overrides both base properties, so reads
 * return the subtype's own values.
 */
package app.presentation

import app.protection2.TorreNixSettingsPresentationModel as TorreNixSettings

sealed class DeviceProtectionItem(
    open val settings: TorreNixSettings,
    open val isSecuritySettingsDisabled: Boolean
) {
    data class Device(
        val isBasicMode: Boolean,
        val deviceName: String,
        val personAssignment: PersonAssignmentState,
        override val isSecuritySettingsDisabled: Boolean,
        override val settings: TorreNixSettings
    ) : DeviceProtectionItem(
        settings = settings,
        isSecuritySettingsDisabled = isSecuritySettingsDisabled
    )

    /**
     * Item with no device, location or person data. Its disabled flag reads true unless a caller
     * passes false explicitly.
     */
    data class Unknown(
        override val isSecuritySettingsDisabled: Boolean = true,
        override val settings: TorreNixSettings
    ) : DeviceProtectionItem(settings = settings, isSecuritySettingsDisabled = true)

    /**
     * Groups the location and person variants so one `is LocationOrPersonItem` check matches both.
     * Its constructor parameters are plain parameters that are only forwarded to the base.
     */
    sealed class LocationOrPersonItem(
        settings: TorreNixSettings,
        isSecuritySettingsDisabled: Boolean
    ) : DeviceProtectionItem(
        settings = settings,
        isSecuritySettingsDisabled = isSecuritySettingsDisabled
    ) {
        data class Location(
            val locationName: String,
            val isBasicMode: Boolean,
            override val isSecuritySettingsDisabled: Boolean,
            override val settings: TorreNixSettings
        ) : LocationOrPersonItem(
            settings = settings,
            isSecuritySettingsDisabled = isSecuritySettingsDisabled
        )

        data class Person(
            val locationName: String,
            val isBasicMode: Boolean,
            val personName: String,
            override val isSecuritySettingsDisabled: Boolean,
            override val settings: TorreNixSettings
        ) : LocationOrPersonItem(
            settings = settings,
            isSecuritySettingsDisabled = isSecuritySettingsDisabled
        )
    }

    /**
     * Not the same type as LocationOrPersonItem.Location despite the shared simple name. This one
     * also carries remote-access protection settings, so references need the outer name to pick
     * the right one.
     */
    data class Location(
        val locationName: String,
        val isBasicMode: Boolean,
        val remoteAccessProtection: RemoteAccessProtectionSettingsPresentationModel,
        override val isSecuritySettingsDisabled: Boolean,
        override val settings: TorreNixSettings,
    ) : DeviceProtectionItem(
        settings = settings,
        isSecuritySettingsDisabled = isSecuritySettingsDisabled
    )
}
