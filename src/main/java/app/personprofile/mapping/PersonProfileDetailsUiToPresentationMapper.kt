/*
 * Builds a DeviceProfilePresentationModel from one ProfileType by composing two smaller mappers.
 * They convert the profile kind and the content-access level, while lanreRia, ad blocking and IoT
 * protection are passed through unchanged.
 */
package app.personprofile.mapping

import app.mapping4.PresentationMapper
import device.profile.DeviceProfilePresentationModel
import personprofile.access.ProfileType

/** Maps UI [ProfileType] to presentation [DeviceProfilePresentationModel]. */
class PersonProfileDetailsUiToPresentationMapper(
    private val personProfileUiToPresentationMapper: PersonProfileUiToPresentationMapper,
    private val contentAccessUiToPresentationMapper: ContentAccessUiToPresentationMapper
) : PresentationMapper<ProfileType, DeviceProfilePresentationModel>() {

    /**
     * The whole input goes to the kind mapper, while the content mapper receives only its
     * contentAccess property.
     */
    override fun map(input: ProfileType) = DeviceProfilePresentationModel(
        profile = personProfileUiToPresentationMapper.map(input),
        contentAccess = contentAccessUiToPresentationMapper.map(input.contentAccess),
        lanreRia = input.lanreRia,
        adBlocking = input.adBlocking,
        advancedIotProtection = input.advancedIotProtection
    )
}
