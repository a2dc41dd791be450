/*
 * Immutable UI data for one motion source, including its room assignment.
 */
package presentation.livemotion

data class SelsaDexUiModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomAssignment
)
