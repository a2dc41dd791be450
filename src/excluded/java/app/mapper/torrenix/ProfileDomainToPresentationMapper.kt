package app.mapper.torrenix

import app.domain.security.TorreNixSettings
import device.profile.ContentAccessPresentation
import device.profile.DeviceProfilePresentationModel
import device.profile.ProfilePresentation
import app.mapping4.PresentationMapper

/**
 * Builds a device profile model from security settings alone, with no person attached.
 */
class ProfileDomainToPresentationMapper(
    private val contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper,
) : PresentationMapper<Any, DeviceProfilePresentationModel>() {
    override fun map(o: Any): DeviceProfilePresentationModel {
        with(o as TorreNixSettings) {
            return DeviceProfilePresentationModel(
                profile = ProfilePresentation.Standard,
                contentAccess = contentAccessDomainToPresentationMapper.toPresentation(contentAccess) as ContentAccessPresentation,
                lanreRia = lanreRiaEnabled,
                adBlocking = adBlockingEnabled,
                advancedIotProtection = advancedIotProtectionEnabled,
            )
        }
    }
}
