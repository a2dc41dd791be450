/*
 * Describes a motion source by its id, name, intensity, icon, last-seen timestamp and room
 * assignment.
 */
package app.motion

import app.device.models.RoomState

data class SelsaDexDataModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val iconName: String,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomState
)
