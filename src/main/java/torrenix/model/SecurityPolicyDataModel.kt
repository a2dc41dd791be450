/*
 * Serializable security policy record combining content access, three feature toggles and settings
 * that apply to all devices.
 */
package torrenix.model

import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the descriptor name, which is used as the polymorphic type discriminator,
 * regardless of this class's package.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.torrenix.model.SecurityPolicyDataModel")
data class SecurityPolicyDataModel(
    val contentAccess: ContentAccess,
    val isLanreRiaEnabled: Boolean,
    val isAdvancedIotProtectionEnabled: Boolean,
    val isAdBlockingEnabled: Boolean,
    val allDevicesSettings: AllDevicesSecuritySettingsDomainModel
)
