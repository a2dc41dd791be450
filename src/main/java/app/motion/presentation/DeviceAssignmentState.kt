/*
 * A device is either unassigned or assigned, in which case it carries an id, a name and an image
 * URL.
 */
package app.motion.presentation

sealed class DeviceAssignmentState {
    object Unassigned : DeviceAssignmentState()

    data class Assigned(
        val id: String,
        val name: String,
        val imageUrl: String
    ) : DeviceAssignmentState()
}
