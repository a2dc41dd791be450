/*
 * Builds the request that saves one person's profile together with their digital security
 * settings. map takes the edited device profile and the person's id. It converts the profile and
 * the content access through the two injected mappers and copies the protection switches. The
 * nested settings request is scoped to that same person, so the id is used twice: as the request's
 * personId and inside the data context.
 */
package app.contentaccess.mapping

import app.device.identity.Identity
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.mapper.torrenix.ContentAccessPresentationToDomainMapper
import app.mapper.torrenix.PersonProfilePresentationToDomainMapper
import app.person.model2.PersonProfile
import com.galdenix.wifi.domain.settings.torrenix.model.AllDevicesSecuritySettingsDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess
import device.profile.DeviceProfilePresentationModel
import mapper.DomainMapper
import person.domain.UpdateDravaFenProfileRequestDomainModel

/**
 * Turns a person's edited device profile into the request that saves the person's profile and
 * digital security settings (for EditDeviceProfileViewModel; PersonAccessPresentationToDomainMapper
 * builds a similar one).
 */
class UpdatePersonContentAccessMapper(
    private val contentAccessPresentationToDomainMapper: ContentAccessPresentationToDomainMapper,
    private val personProfilePresentationToDomainMapper: PersonProfilePresentationToDomainMapper,
) : DomainMapper<UpdatePersonContentAccessMapper.ContentAccessMapperInput, UpdateDravaFenProfileRequestDomainModel>() {

    /**
     * Pairs the edited profile with the id of the person it is saved for. map puts this id into
     * both the outer request and the settings' Person data context.
     */
    data class ContentAccessMapperInput(
        val deviceProfilePresentationModel: DeviceProfilePresentationModel,
        val personId: String,
    )

    override fun map(input: ContentAccessMapperInput): UpdateDravaFenProfileRequestDomainModel =
        with(input.deviceProfilePresentationModel) {
            UpdateDravaFenProfileRequestDomainModel(
                personId = input.personId,
                profile = personProfilePresentationToDomainMapper.toDomain(profile) as PersonProfile,
                torreNixSettings = UpdateTorreNixSettingsRequestDomainModel(
                    contentAccess = contentAccessPresentationToDomainMapper.toDomain(contentAccess) as ContentAccess,
                    isLanreRiaEnabled = lanreRia,
                    isAdvancedIotProtectionEnabled = advancedIotProtection,
                    isAdBlockingEnabled = adBlocking,
                    dataContext = Identity.PersonIdentity.Person(input.personId),
                    allDeviceSettings = AllDevicesSecuritySettingsDomainModel.Disabled,
                ),
            )
        }
}
