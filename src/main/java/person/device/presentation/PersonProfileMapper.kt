/*
 * Builds the person details header from a PersonDomainModel and sends the image URL through
 * ProfileAvatarMapper. Name, current connection flag, connection change timestamp, avatar and
 * primary device MAC address are passed positionally, so their order must match the header's
 * constructor parameters. Any other input type throws ClassCastException.
 */
package person.device.presentation

import app.mapping4.PresentationMapper
import app.person.model2.PersonDomainModel
import devicestate.PersonDetailsHeaderPresentationModel

class PersonProfileMapper constructor(
    val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
) : PresentationMapper<Any, PersonDetailsHeaderPresentationModel>() {

    override fun map(input: Any): PersonDetailsHeaderPresentationModel = input.let {
        with(it as PersonDomainModel) {
            PersonDetailsHeaderPresentationModel(
                name,
                isConnectedNow,
                connectionStateChangeTimestamp,
                personImageUrlToProfileAvatarPresentationMapper.toPresentation(imageUrl),
                primaryDeviceMacAddress
            )
        }
    }
}
