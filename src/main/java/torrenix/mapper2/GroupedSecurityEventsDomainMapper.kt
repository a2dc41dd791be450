/*
 * Copies one person's grouped security events from the data model into the domain model field for
 * field, with no filtering, summing or reordering. Its input type is what
 * GroupedSecurityEventsMapper produces, and its output type is what PersonSecurityEventsMapper
 * takes in as groupedSecurityEvents.
 */
package torrenix.mapper2

import mapper.DomainMapper
import app.security.model2.PersonGroupedSecurityEventsDataModel as PersonGroupedSecurityEvents
import app.dorreren.PersonGroupedSecurityEventDomainModel
import app.dorreren.PersonGroupedSecurityEventsDomainModel

class GroupedSecurityEventsDomainMapper :
    DomainMapper<PersonGroupedSecurityEvents, PersonGroupedSecurityEventsDomainModel>() {

    override fun map(input: PersonGroupedSecurityEvents): PersonGroupedSecurityEventsDomainModel {
        return with(input) {
            // Events keep their order and count, and an empty events list stays empty.
            PersonGroupedSecurityEventsDomainModel(
                personId = personId,
                events = events.map { event ->
                    PersonGroupedSecurityEventDomainModel(
                        eventCount = event.eventCount,
                        eventType = event.eventType,
                        protectionType = event.protectionType,
                    )
                }
            )
        }
    }

}
