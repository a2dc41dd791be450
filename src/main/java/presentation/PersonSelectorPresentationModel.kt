/*
 * Read-only person picker row linking an employee to their devices' MAC addresses.
 */
package presentation

data class PersonSelectorPresentationModel(
    val employeeId: String,
    val name: String,
    val employeeImageUrl: String,
    val isSelected: Boolean,
    val deviceMacAddresses: Set<String>,
) {
    /**
     * The copy is shallow, so it shares the same deviceMacAddresses set.
     */
    fun withSelected(isSelected: Boolean): PersonSelectorPresentationModel =
        copy(isSelected = isSelected)
}
