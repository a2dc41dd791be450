/*
 * Either a room identified by its id, or the Unassigned singleton.
 */
package presentation.livemotion

sealed class RoomAssignment {
    data class Room(val id: String) : RoomAssignment()
    
    object Unassigned : RoomAssignment()
}
