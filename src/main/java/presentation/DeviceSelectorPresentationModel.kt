/*
 * Read-only device picker row; selection changes go through withSelected, which returns a copy.
 */
package presentation

data class DeviceSelectorPresentationModel(
    val macAddress: String,
    val name: String,
    val assignedEmployeeImageUrl: String?,
    val sharedDeviceImage: String,
    val isSelected: Boolean,
    val category: String,
    val brand: String,
    val model: String,
    val isThisDevice: Boolean,
) {
    /**
     * Only isSelected changes, so the copy equals the original exactly when the flag is unchanged.
     */
    fun withSelected(isSelected: Boolean): DeviceSelectorPresentationModel =
        copy(isSelected = isSelected)
}
