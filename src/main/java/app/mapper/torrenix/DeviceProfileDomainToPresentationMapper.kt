package app.mapper.torrenix

import deviceprofile.ContentAccessLevel as ContentAccessPresentation
import device.profile.DeviceProfilePresentationModel
import deviceprofile.DeviceProfileKind as ProfilePresentation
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
                lanreRia = torreNixSettings.isLanreRiaEnabled,
                adBlocking = torreNixSettings.isAdBlockingEnabled,
                advancedIotProtection = torreNixSettings.isAdvancedIotProtectionEnabled,
            )
        }
    }
}
