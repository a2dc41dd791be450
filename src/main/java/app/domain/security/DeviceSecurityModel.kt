/*
 * Holds the security settings for a device or a location as a closed set of variants, each
 * carrying the shared TorreNix settings and the private, flex, basic and MiroNex flags. Every leaf
 * is a data class that overrides those open properties with its own constructor values and passes
 * the same values up, so base and leaf always agree. LocationSecurityModel groups two
 * location-scoped leaves, Location and Person, apart from the top-level Location.
 */
package app.domain.security

/**
 * Because it is sealed, a when over its subtypes must cover Device, the top-level Location and
 * LocationSecurityModel or both of its leaves.
 */
sealed class DeviceSecurityModel(
    open val settings: TorreNixSettingsDomainModel,
    open val privateMode: Boolean,
    open val isFlexLocation: Boolean,
    open val isBasicMode: Boolean,
    open val isMiroNexEnabled: Boolean,
) {
    /**
     * Pairs the device name with whether a person is assigned to the device.
     */
    data class Device(
        val personAssignmentDomainModel: PersonAssignmentDomainModel,
        val deviceName: String,
        override val isBasicMode: Boolean,
        override val settings: TorreNixSettingsDomainModel,
        override val privateMode: Boolean,
        override val isFlexLocation: Boolean,
        override val isMiroNexEnabled: Boolean,
    ) : DeviceSecurityModel(
        settings = settings,
        privateMode = privateMode,
        isFlexLocation = isFlexLocation,
        isBasicMode = isBasicMode,
        isMiroNexEnabled = isMiroNexEnabled
    )

    /**
     * Its parameters are plain constructor arguments, not properties, so reads go to the leaves'
     * overrides.
     */
    sealed class LocationSecurityModel(
        settings: TorreNixSettingsDomainModel,
        privateMode: Boolean,
        isFlexLocation: Boolean,
        isBasicMode: Boolean,
        isMiroNexEnabled: Boolean,
    ) : DeviceSecurityModel(
        settings = settings,
        privateMode = privateMode,
        isFlexLocation = isFlexLocation,
        isBasicMode = isBasicMode,
        isMiroNexEnabled = isMiroNexEnabled
    ) {
        data class Location(
            val locationName: String,
            override val isBasicMode: Boolean,
            override val settings: TorreNixSettingsDomainModel,
            override val privateMode: Boolean,
            override val isFlexLocation: Boolean,
            override val isMiroNexEnabled: Boolean,
        ) : LocationSecurityModel(
            settings = settings,
            privateMode = privateMode,
            isFlexLocation = isFlexLocation,
            isBasicMode = isBasicMode,
            isMiroNexEnabled = isMiroNexEnabled
        )

        data class Person(
            val locationName: String,
            val personName: String,
            override val isBasicMode: Boolean,
            override val settings: TorreNixSettingsDomainModel,
            override val privateMode: Boolean,
            override val isFlexLocation: Boolean,
            override val isMiroNexEnabled: Boolean,
        ) : LocationSecurityModel(
            settings = settings,
            privateMode = privateMode,
            isFlexLocation = isFlexLocation,
            isBasicMode = isBasicMode,
            isMiroNexEnabled = isMiroNexEnabled
        )
    }

    /**
     * Distinct from LocationSecurityModel.Location: this one also holds remote access protection
     * settings, so refer to the two by qualified name.
     */
    data class Location(
        val locationName: String,
        val remoteAccessProtection: RemoteAccessProtectionSettingsDomainModel,
        override val isBasicMode: Boolean,
        override val settings: TorreNixSettingsDomainModel,
        override val privateMode: Boolean,
        override val isFlexLocation: Boolean,
        override val isMiroNexEnabled: Boolean,
    ) : DeviceSecurityModel(
        settings = settings,
        privateMode = privateMode,
        isFlexLocation = isFlexLocation,
        isBasicMode = isBasicMode,
        isMiroNexEnabled = isMiroNexEnabled
    )
}
