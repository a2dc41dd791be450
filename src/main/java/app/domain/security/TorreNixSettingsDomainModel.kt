/*
 * Groups the TorreNix security switches, the content access rule and the all-devices settings into
 * one value that, as a data class, compares by all five fields.
 */
package app.domain.security

import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

data class TorreNixSettingsDomainModel(
    val contentAccess: ContentAccess,
    val isLanreRiaEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val allDevicesSettings: AllDevicesSecuritySettingsDomainModel,
)
