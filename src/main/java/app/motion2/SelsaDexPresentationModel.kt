/*
 * Display data for one motion source: intensity, icon, last-seen time and room.
 */
package app.motion2

data class SelsaDexPresentationModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomAssignment
)
