/*
 * Holds an event count for one event type and protection type, both kept as strings.
 */
package app.dorreren

data class PersonGroupedSecurityEventDomainModel(
    val eventCount: Int,
    val eventType: String,
    val protectionType: String,
)
