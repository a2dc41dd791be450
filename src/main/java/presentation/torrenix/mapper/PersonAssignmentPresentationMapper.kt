/*
 * Converts a person-assignment domain model into its display state. An assigned model has its
 * person converted by PersonPresentationMapper and wrapped in Assigned, while an unassigned one
 * becomes the single Unassigned value.
 */
package presentation.torrenix.mapper

import app.domain.security.PersonAssignmentDomainModel
import app.presentation.PersonAssignmentState
import app.mapping4.PresentationMapper

class PersonAssignmentPresentationMapper(
    personToPersonAssignmentPresentationMapper: PersonPresentationMapper,
) : PresentationMapper<PersonAssignmentDomainModel, PersonAssignmentState>() {

    private val personToAssignmentMapper = personToPersonAssignmentPresentationMapper

    override fun map(input: PersonAssignmentDomainModel): PersonAssignmentState =
        when (input) {
            is PersonAssignmentDomainModel.Assigned -> mapDomainAssignmentToPresentation(
                personAssignment = input
            )
            is PersonAssignmentDomainModel.Unassigned -> PersonAssignmentState.Unassigned
        }

    /**
     * Only the person domain model is read from the assignment; its id and name come out through
     * PersonPresentationMapper.
     */
    private fun mapDomainAssignmentToPresentation(personAssignment: PersonAssignmentDomainModel.Assigned) =
        PersonAssignmentState.Assigned(
            personToAssignmentMapper.toPresentation(personAssignment.personDomainModel)
        )
}
