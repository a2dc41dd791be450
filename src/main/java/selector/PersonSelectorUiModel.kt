package selector

/**
 * UI model for a person in the selector.
 *
 * @property employeeId Unique identifier of the employee.
 * @property name Display name of the employee.
 * @property employeeImageUrl URL for the employee's avatar.
 * @property deviceMacAddresses MAC addresses of the devices assigned to this employee.
 * @property isSelected Whether this person is selected.
 */
data class PersonSelectorUiModel(
    val employeeId: String,
    val name: String,
    val employeeImageUrl: String,
    val isSelected: Boolean,
    val deviceMacAddresses: Set<String>
)
