/*
 * Builds the person shown in an assignment from the domain person, keeping only two fields:
 * personId, carried over as id, and name.
 */
package presentation.torrenix.mapper

import app.person.model2.PersonDomainModel
import app.presentation.PersonAssignmentPersonPresentationModel as PersonPresentationModel
import app.mapping4.PresentationMapper

class PersonPresentationMapper :
    PresentationMapper<PersonDomainModel, PersonPresentationModel>() {

    override fun map(input: PersonDomainModel): PersonPresentationModel =
        PersonPresentationModel(
            id = input.personId,
            name = input.name,
        )
}
