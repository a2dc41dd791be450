/*
 * Turns one person's grouped security events from the API shape into the data model, copying
 * personId and each event's count, type and protection type unchanged. The result is the input
 * type of GroupedSecurityEventsDomainMapper, which makes the same copy one layer up.
 */
package torrenix.mapper2

import app.protection.PersonGroupedSecurityEventsApiModel as SecurityEventGroup
import mapper.DomainMapper
import app.security.model2.PersonGroupedSecurityEventsDataModel as PersonGroupedSecurityEvents
import app.security.model2.PersonGroupedSecurityEventDataModel

class GroupedSecurityEventsMapper : DomainMapper<SecurityEventGroup, PersonGroupedSecurityEvents>() {

    override fun map(input: SecurityEventGroup): PersonGroupedSecurityEvents {
        return with(input) {
            // Nothing is dropped or merged, so entries that share an event type stay separate and
            // keep their order.
            PersonGroupedSecurityEvents(
                personId = personId,
                events = events.map { event ->
                    PersonGroupedSecurityEventDataModel(
                        eventCount = event.eventCount,
                        eventType = event.eventType,
                        protectionType = event.protectionType
                    )
                }
            )
        }
    }

}
