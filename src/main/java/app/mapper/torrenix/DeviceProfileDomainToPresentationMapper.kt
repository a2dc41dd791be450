/*
 * Builds the device profile shown in the UI from a person together with their access permission
 * and security policy. The person's profile and the content access level are handed to the two
 * injected mappers, while the LanreRia, ad blocking and advanced IoT protection flags are copied
 * straight from torreNixSettings.
 */
package app.mapper.torrenix

import device.profile.DeviceProfilePresentationModel
import app.mapping4.PresentationMapper
import person.domain.PersonWithAccessPermissionAndSecurityPolicy

class DeviceProfileDomainToPresentationMapper(
    private val personProfileDomainToPresentationMapper: PersonProfileDomainToPresentationMapper,
    private val contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper,
) : PresentationMapper<Any, DeviceProfilePresentationModel>() {
    override fun map(o: Any): DeviceProfilePresentationModel {
        val input = o as PersonWithAccessPermissionAndSecurityPolicy
        return with(input) {
            DeviceProfilePresentationModel(
                profile = personProfileDomainToPresentationMapper.toPresentation(person.profile),
                contentAccess = contentAccessDomainToPresentationMapper.toPresentation(torreNixSettings.contentAccess),
                lanreRia = torreNixSettings.isLanreRiaEnabled,
                adBlocking = torreNixSettings.isAdBlockingEnabled,
                advancedIotProtection = torreNixSettings.isAdvancedIotProtectionEnabled,
            )
        }
    }
}
