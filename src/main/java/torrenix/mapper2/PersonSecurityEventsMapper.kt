/*
 * Builds one security event summary for each known person, plus one for unassigned devices. For
 * each of these it counts only the secureAndProtect and ipThreatOutbound events taken from the
 * grouped security events, matching the events to a person by personId.
 */
package torrenix.mapper2

import mapper.DomainMapper
import app.person.model2.PersonDomainModel
import app.visibility.DeviceOwnerSecurityEventSummaryDomainModel as DeviceOwnerSecurityEventSummary
import app.dorreren.DevicePersonModel
import app.dorreren.PersonGroupedSecurityEventsDomainModel

class PersonSecurityEventsMapper :
    DomainMapper<PersonSecurityEventsMapper.MapperInput, List<DeviceOwnerSecurityEventSummary>>() {

    /**
     * The persons list decides which summaries appear and in what order; groupedSecurityEvents
     * only supplies their counts.
     */
    data class MapperInput(
        val persons: List<PersonDomainModel>,
        val groupedSecurityEvents: List<PersonGroupedSecurityEventsDomainModel>
    )

    override fun map(input: MapperInput): List<DeviceOwnerSecurityEventSummary> {
        /**
         * If two grouped entries share a personId, associate keeps only the total of the last one.
         */
        return with(input) {
            // Sums only secureAndProtect and ipThreatOutbound events per person
            val personsEventsMap = groupedSecurityEvents.associate { person ->
                person.personId to person.events.fold(0) { total, event ->
                    total + when(event.eventType) {
                        "secureAndProtect", "ipThreatOutbound" -> event.eventCount
                        else -> 0
                    }
                }
            }
            // A person with no grouped entry gets 0, and any grouped entry whose personId matches
            // no person and is not groupOfUnassignedDevices is dropped. Example: events of
            // secureAndProtect 3, ipThreatOutbound 2 and another type 5 give a count of 5.
            persons.map { person ->
                DeviceOwnerSecurityEventSummary(
                    eventOwner = DevicePersonModel.PersonModel.Person(
                        personId = person.personId,
                        personName = person.name,
                        profileImageUrl = person.imageUrl
                    ),
                    lanreRiaEventCount = personsEventsMap[person.personId] ?: 0
                )
            }.toMutableList().apply {
                // Always appended last, even when persons is empty, so the result has persons.size
                // + 1 entries. Its count comes from the entry keyed groupOfUnassignedDevices, or 0
                // if there is none.
                add(DeviceOwnerSecurityEventSummary(
                    eventOwner = DevicePersonModel.PersonModel.UnknownPersonModel,
                    lanreRiaEventCount = personsEventsMap["groupOfUnassignedDevices"] ?: 0
                ))
            }
        }
    }
}
