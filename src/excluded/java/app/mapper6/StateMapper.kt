/*
 * Passes a PersonLanreRiaEventsSummary's person id, name, profile image URL and event count
 * unchanged into a new PersonSecurityEventsSummaryPresentationModel.
 */
package app.mapper6

import app.mapping4.PresentationMapper
import app.lanreria.PersonLanreRiaEventsSummary
import person.security.PersonSecurityEventsSummaryPresentationModel

class StateMapper : PresentationMapper<PersonLanreRiaEventsSummary, PersonSecurityEventsSummaryPresentationModel>() {

    override fun map(input: PersonLanreRiaEventsSummary): PersonSecurityEventsSummaryPresentationModel {
        // Arguments are positional, so their order must match the model's constructor parameters.
        return PersonSecurityEventsSummaryPresentationModel(
            input.personId,
            input.personName,
            input.profileImageUrl,
            input.eventCount
        )
    }
}
