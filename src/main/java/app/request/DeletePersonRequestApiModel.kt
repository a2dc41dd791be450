/*
 * Request data naming the person to delete and whether to block their assigned devices.
 */
package app.request

data class DeletePersonRequestApiModel(
    val personId: String,
    val blockAssignedDevices: Boolean
)
