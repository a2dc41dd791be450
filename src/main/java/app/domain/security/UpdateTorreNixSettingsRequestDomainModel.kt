/*
 * Holds one request to change security settings: the content access level, three feature toggles,
 * the identity the change targets and the all-devices settings. A companion helper points an
 * existing request at another identity.
 */
package app.domain.security

import app.device.identity.Identity
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

data class UpdateTorreNixSettingsRequestDomainModel(
    val contentAccess: ContentAccess,
    val isLanreRiaEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val dataContext: Identity,
    val allDeviceSettings: AllDevicesSecuritySettingsDomainModel
) {
    /**
     * The retargeting helper goes through copy, so every field except dataContext keeps its value.
     */
    companion object {
        /** The same settings, applied to [identity] (a person just created or edited). */
        fun withAlwaysUpdateDigitalShieldSettings(
            settings: UpdateTorreNixSettingsRequestDomainModel,
            identity: Identity,
        ): UpdateTorreNixSettingsRequestDomainModel = settings.copy(dataContext = identity)
    }
}
