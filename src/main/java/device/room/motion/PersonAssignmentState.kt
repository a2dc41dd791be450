/*
 * Either Assigned, with a person's id, name and image URL, or the single Unassigned object, so a
 * when over it can be exhaustive.
 */
package device.room.motion

sealed class PersonAssignmentState {

    data class Assigned(
        val personId: String,
        val personName: String,
        val personImageUrl: String,
    ) : PersonAssignmentState()

    object Unassigned : PersonAssignmentState()
}
