/*
 * Employee entry for timeout settings, linked to devices by a set of MAC addresses.
 */
package app.timeout

data class TimeoutSettingsEmployeeDomainModel(
    val employeeId: String,
    val name: String,
    val imageUrl: String,
    val isSelected: Boolean,
    val deviceMacAddresses: Set<String>
)
