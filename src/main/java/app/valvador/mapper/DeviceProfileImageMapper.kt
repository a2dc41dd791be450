/*
 * Chooses which kind of profile image a device shows, based on who it belongs to.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.ProfileImage
import device.presentation2.PersonPresentation

class DeviceProfileImageMapper : UiMapper<PersonPresentation, ProfileImage>() {

    override fun mapInput(input: PersonPresentation): ProfileImage {
        // An unknown owner gives the household image, a known person gives their profileUrl, and
        // no person hides the image.
        return when (input) {
            is PersonPresentation.UnknownPerson -> ProfileImage.Household
            is PersonPresentation.Person -> ProfileImage.Person(input.profileUrl)
            is PersonPresentation.NoPerson -> ProfileImage.Hidden
        }
    }
}
