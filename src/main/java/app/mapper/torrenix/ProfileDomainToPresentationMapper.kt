/*
 * Builds the UI device profile from security settings alone, with no person involved, so the
 * profile kind is always Household.
 */
package app.mapper.torrenix

import app.domain.security.TorreNixSettingsDomainModel as TorreNixSettings
import device.profile.DeviceProfilePresentationModel
import deviceprofile.DeviceProfileKind as ProfilePresentation
import app.mapping4.PresentationMapper

class ProfileDomainToPresentationMapper(
    private val contentAccessDomainToPresentationMapper: ContentAccessDomainToPresentationMapper,
) : PresentationMapper<Any, DeviceProfilePresentationModel>() {
    override fun map(o: Any): DeviceProfilePresentationModel {
        // Content access goes through the injected mapper, so LocationAppropriate shows as
        // KidAppropriate; the three protection flags are copied unchanged.
        with(o as TorreNixSettings) {
            return DeviceProfilePresentationModel(
                profile = ProfilePresentation.Household,
                contentAccess = contentAccessDomainToPresentationMapper.toPresentation(contentAccess),
                lanreRia = isLanreRiaEnabled,
                adBlocking = isAdBlockingEnabled,
                advancedIotProtection = isAdvancedIotProtectionEnabled,
            )
        }
    }
}
