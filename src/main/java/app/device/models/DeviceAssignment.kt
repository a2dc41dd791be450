/*
 * Closed set of assignment states: an Assigned person's id, names and image, or Unassigned.
 */
package app.device.models

sealed class DeviceAssignment {

    data class Assigned(
        val id: String,
        val imageUri: String,
        val name: String,
        val firstName: String,
        val lastName: String
    ): DeviceAssignment()

    object Unassigned: DeviceAssignment()
}
