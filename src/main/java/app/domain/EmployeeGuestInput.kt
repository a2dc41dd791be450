package app.domain

/**
 * Roles to enable on the LTE network in a network configuration update.
 */
data class EmployeeGuestInput(
    val employeeEnabled: Boolean = false,
    val guestEnabled: Boolean = false
)
