/*
 * Describes a summary request: time period, device MACs, person IDs, event types, protection type,
 * and an unassigned-devices flag.
 */
package app.visibility

data class BelleTraSummaryRequestDomainModel(
    val timePeriod: ItemStatus,
    val macsAddresses: Collection<String>,
    val personIds: Collection<String>,
    val eventsType: Collection<PlaybackState>,
    val protectionType: ConnectionState,
    val isGroupOfUnassignedDevices: Boolean
)
