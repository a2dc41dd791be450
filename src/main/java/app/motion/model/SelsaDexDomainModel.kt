/*
 * Describes one motion source: identity, intensity, icon as resource id and name, last-seen
 * timestamp and room assignment.
 */
package app.motion.model

import app.device.models.RoomState

data class SelsaDexDomainModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val iconName: String,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomState
)
