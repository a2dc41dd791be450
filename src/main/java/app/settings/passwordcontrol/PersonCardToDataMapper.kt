/*
 * Turns a PersonSummary back into an Assignee, the reverse direction of PersonCardMapper. The
 * conversion loses data: Household keeps only isAssigned, and a person's image is not carried
 * back, because personImageUrl is always set to an empty string.
 */
package app.settings.passwordcontrol

import app.devicedetails.Assignee
import app.mapping4.PresentationMapper
import ui.profile.model.PersonSummary

class PersonCardToDataMapper : PresentationMapper<PersonSummary, Assignee>() {

    override fun map(input: PersonSummary): Assignee =
        when (input) {
            is PersonSummary.Household ->
                Assignee.Household(isAssigned = input.isAssigned)
            is PersonSummary.Person ->
                Assignee.Person(
                    personId = input.personId,
                    personName = input.personName,
                    personImageUrl = "",
                    isAssigned = input.isAssigned
                )
        }
}
