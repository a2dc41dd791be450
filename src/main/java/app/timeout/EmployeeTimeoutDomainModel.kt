/*
 * Holds one employee's selection state for a timeout, keyed by employee id.
 */
package app.timeout

data class EmployeeTimeoutDomainModel(
    val employeeId: String,
    val imageUrl: String,
    val isSelected: Boolean
)
