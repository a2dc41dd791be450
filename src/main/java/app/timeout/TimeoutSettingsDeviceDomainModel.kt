/*
 * Device entry for timeout settings, with display details and a selection flag;
 * assignedEmployeeImageUrl is the only nullable field.
 */
package app.timeout

data class TimeoutSettingsDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val assignedEmployeeImageUrl: String?,
    val sharedDeviceImage: String,
    val imageUrl: String,
    val isSelected: Boolean,
    val category: String,
    val brand: String,
    val model: String,
    val isThisDevice: Boolean
)
