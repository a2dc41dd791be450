/*
 * Turns an edited device profile and app permission from the UI into the domain request that
 * updates a person's digital settings and permission. Each presentation piece goes through its own
 * injected mapper, whose Any result is cast to the expected domain type, and a result of another
 * type throws ClassCastException.
 */
package app.mapper.torrenix

import app.device.identity.Identity
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.DevicePermission
import app.person.model2.PersonProfile
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import device.profile.AppAccessPermissionPresentation
import device.profile.DeviceProfilePresentationModel
import mapper.DomainMapper
import permission.PermissionPresentationToDomainMapper
import person.domain.UpdatePersonDigitalSettingsAndPermissionRequestDomainModel

class PersonAccessPresentationToDomainMapper(
    private val permissionPresentationToDomainMapper: PermissionPresentationToDomainMapper,
    private val updatePersonContentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
    private val personProfilePresentationToProfileDomainMapper: PersonProfilePresentationToDomainMapper,
) : DomainMapper<Any, Any>() {
    /**
     * Bundles the three inputs that map needs, since the mapper takes a single value.
     */
    data class MapperInput(
        val deviceProfile: DeviceProfilePresentationModel,
        val permission: AppAccessPermissionPresentation,
        val personId: String,
    )

    override fun map(o: Any): Any {
        val input = o as MapperInput
        /**
         * The permission is mapped before the request is built, so a failing permission cast stops
         * the mapping before any other mapper runs.
         */
        val permission = permissionPresentationToDomainMapper.toDomain(input.permission) as DevicePermission
        return input.run {
            // A Default content access becomes NoLimits and a Default profile becomes Unknown
            // through the mappers; dataContext and allDeviceSettings are fixed to Identity.Empty
            // and Disabled for every request, whatever the input.
            UpdatePersonDigitalSettingsAndPermissionRequestDomainModel(
                personId = personId,
                updateTorreNixSettings = UpdateTorreNixSettingsRequestDomainModel(
                    contentAccess = updatePersonContentAccessPresentationToDomainMapper.toDomain(deviceProfile.contentAccess) as ContentAccess,
                    isLanreRiaEnabled = deviceProfile.lanreRia,
                    isAdvancedIotProtectionEnabled = deviceProfile.advancedIotProtection,
                    isAdBlockingEnabled = deviceProfile.adBlocking,
                    dataContext = Identity.Empty,
                    allDeviceSettings = AllDevicesSecuritySettingsDomainModel.Disabled,
                ),
                permission = permission,
                profile = personProfilePresentationToProfileDomainMapper.toDomain(deviceProfile.profile) as PersonProfile
            )
        }
    }
}
