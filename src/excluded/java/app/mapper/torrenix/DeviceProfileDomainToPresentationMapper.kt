package app.mapper.torrenix

import device.profile.ContentAccessPresentation
import device.profile.DeviceProfilePresentationModel
import device.profile.ProfilePresentation
import app.mapping4.PresentationMapper
import person.domain.PersonWithAccessPermissionAndSecurityPolicy

/**
 * Builds the device profile screen model for a person, combining their profile with their digital
 * security settings.
 */
class DeviceProfileDomainToPresentationMapper(
    private val personProfileDomainToPresentationMapper: PersonProfileDomainToPresentationMapper,
    private val contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper,
) : PresentationMapper<Any, DeviceProfilePresentationModel>() {
    override fun map(o: Any): DeviceProfilePresentationModel {
        val input = o as PersonWithAccessPermissionAndSecurityPolicy
        return with(input) {
            // The casts rely on the delegate mappers returning exactly these presentation types;
            // any other result throws at runtime.
            DeviceProfilePresentationModel(
                profile = personProfileDomainToPresentationMapper.toPresentation(person.profile) as ProfilePresentation,
                contentAccess = contentAccessDomainToPresentationMapper.toPresentation(torreNixSettings.contentAccess) as ContentAccessPresentation,
                lanreRia = torreNixSettings.lanreRiaEnabled,
                adBlocking = torreNixSettings.adBlockingEnabled,
                advancedIotProtection = torreNixSettings.advancedIotProtectionEnabled,
            )
        }
    }
}
