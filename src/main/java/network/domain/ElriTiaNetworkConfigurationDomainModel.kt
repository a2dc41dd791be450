package network.domain

/**
 * Domain side of the LTE network configuration: NotConfigured, or the roles allowed on it.
 */
sealed class ElriTiaNetworkConfigurationDomainModel {
    object NotConfigured : ElriTiaNetworkConfigurationDomainModel()

    data class Configured(
        val isEmployeeAllowed: Boolean,
        val isGuestAllowed: Boolean
    ) : ElriTiaNetworkConfigurationDomainModel()
}
