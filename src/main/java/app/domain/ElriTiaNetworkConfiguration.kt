package app.domain

/**
 * The LTE network configuration as the cloud reports it: which roles (employee, guest) may use
 * the LTE network, or Unavailable while the LTE backup feature is off.
 */
sealed class ElriTiaNetworkConfiguration {
    object Unavailable : ElriTiaNetworkConfiguration()

    data class UserRoles(
        val isEmployeeAllowed: Boolean,
        val isGuestAllowed: Boolean
    ) : ElriTiaNetworkConfiguration()
}
