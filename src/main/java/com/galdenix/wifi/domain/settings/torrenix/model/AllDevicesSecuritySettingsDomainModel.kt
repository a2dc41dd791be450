/*
 * Models the security settings for all devices as either disabled or enabled with four feature
 * flags, and is serializable with kotlinx.serialization.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AllDevicesSecuritySettingsDomainModel {
    /**
     * These defaults of false are what the Disabled object reports for every flag.
     */
    open val workAppropriate: Boolean = false
    open val isAdBlockingEnabled: Boolean = false
    open val isLanreRiaEnabled: Boolean = false
    open val isAdvancedIotProtectionEnabled: Boolean = false

    @Serializable
    object Disabled : AllDevicesSecuritySettingsDomainModel()

    /**
     * Each flag is encoded under its prefixed serial name, so workAppropriate is written as
     * EnabledWorkAppropriate.
     */
    @Serializable
    data class Enabled(
        @SerialName(value = "EnabledWorkAppropriate")
        override val workAppropriate: Boolean,
        @SerialName(value = "EnabledIsAdBlockingEnabled")
        override val isAdBlockingEnabled: Boolean,
        @SerialName(value = "EnabledIsLanreRiaEnabled")
        override val isLanreRiaEnabled: Boolean,
        @SerialName(value = "EnabledIsAdvancedIotProtectionEnabled")
        override val isAdvancedIotProtectionEnabled: Boolean
    ) : AllDevicesSecuritySettingsDomainModel()
}
