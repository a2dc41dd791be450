/*
 * Immutable data for one device row in a selector; only assignedEmployeeImageUrl may be null.
 */
package selector

data class DeviceSelectorUiModel(
    val macAddress: String,
    val name: String,
    val assignedEmployeeImageUrl: String?,
    val sharedDeviceImage: String,
    val isSelected: Boolean,
    val category: String,
    val brand: String,
    val model: String,
    val isThisDevice: Boolean
)
