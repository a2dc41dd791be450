/*
 * Builds the save request for the digital security settings of the devices no person owns, from
 * the household's edited device profile. The content access goes through the injected
 * presentation-to-domain mapper, and the three protection switches are copied as they are. The
 * request is tied to no person. Unlike UpdatePersonContentAccessMapper, it wraps no person
 * profile.
 */
package app.contentaccess.mapping

import app.device.identity.Identity
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.mapper.torrenix.ContentAccessPresentationToDomainMapper
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import device.profile.DeviceProfilePresentationModel
import mapper.DomainMapper

/**
 * Turns the household's edited device profile into the request that saves the digital security
 * settings of the devices no person owns (for EditDeviceProfileViewModel and
 * EditFenviZoProfileViewModel).
 */
class ContentAccessUpdateMapper(
    private val contentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
) : DomainMapper<DeviceProfilePresentationModel, UpdateTorreNixSettingsRequestDomainModel>() {

    override fun map(input: DeviceProfilePresentationModel) = UpdateTorreNixSettingsRequestDomainModel(
        contentAccess = contentAccessPresentationToDomainMapper.toDomain(input.contentAccess) as ContentAccess,
        isLanreRiaEnabled = input.lanreRia,
        isAdvancedIotProtectionEnabled = input.advancedIotProtection,
        isAdBlockingEnabled = input.adBlocking,
        dataContext = Identity.PersonIdentity.Unspecified,
        allDeviceSettings = AllDevicesSecuritySettingsDomainModel.Disabled,
    )
}
