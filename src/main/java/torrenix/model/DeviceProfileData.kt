package torrenix.model

import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import kotlinx.serialization.Serializable

/** A person's content-access and protection settings, kept with the person in the people cache. */
@Serializable
data class DeviceProfileData(
    val contentAccess: ContentAccess,
    val lanreRiaEnabled: Boolean,
    val advancedIotProtectionEnabled: Boolean,
    val adBlockingEnabled: Boolean,
    val allDevicesSettings: AllDevicesSecuritySettingsDomainModel,
)
