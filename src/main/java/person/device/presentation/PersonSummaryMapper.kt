/*
 * Builds a person list item from a PersonDomainModel using named arguments. The id and name are
 * passed through, and ProfileAvatarMapper classifies the image URL. An input of any other type
 * throws ClassCastException.
 */
package person.device.presentation

import app.mapping4.PresentationMapper
import app.person.model2.PersonDomainModel
import devicestate.PersonItemPresentationModel

class PersonSummaryMapper(
    val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
) : PresentationMapper<Any, PersonItemPresentationModel>() {

    override fun map(input: Any): PersonItemPresentationModel = input.let {
        with(it as PersonDomainModel) {
            PersonItemPresentationModel(
                id = personId,
                name = name,
                personImageUrl = personImageUrlToProfileAvatarPresentationMapper.toPresentation(imageUrl)
            )
        }
    }
}
