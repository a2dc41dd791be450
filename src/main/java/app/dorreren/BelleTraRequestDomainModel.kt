/*
 * Immutable set of filter criteria: a time period, person IDs, event types, a domain-or-IP string,
 * MAC addresses, a protection type and a flag for the group of unassigned devices.
 */
package app.dorreren

import app.visibility.ConnectionState
import app.visibility.ItemStatus
import app.visibility.PlaybackState

data class BelleTraRequestDomainModel(
    val timePeriod: ItemStatus,
    val personIds: Collection<String>,
    val eventTypes: Collection<PlaybackState>,
    val topLevelDomainOrIp: String,
    val macAddresses: Collection<String>,
    val protectionType: ConnectionState,
    val groupOfUnassignedDevices: Boolean
)
