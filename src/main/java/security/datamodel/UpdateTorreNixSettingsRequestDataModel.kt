/*
 * Carries the content access choice, three on/off protection flags, the identity context and the
 * current all-device settings for a single settings update.
 */
package security.datamodel

import app.device.identity.Identity
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

data class UpdateTorreNixSettingsRequestDataModel(
    val contentAccess: ContentAccess,
    val isLanreRiaEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val dataContext: Identity,
    val allDeviceSettings: AllDevicesSecuritySettingsDomainModel,
)
