/*
 * Maps the network configuration to its domain form: Unavailable becomes NotConfigured, and
 * UserRoles becomes Configured with its employee and guest flags copied unchanged.
 */
package lte.mapper

import app.domain.ElriTiaNetworkConfiguration
import mapper.DomainMapper
import network.domain.ElriTiaNetworkConfigurationDomainModel

internal class ElriTiaNetworkConfigurationDataToDomainMapper : DomainMapper<Any, ElriTiaNetworkConfigurationDomainModel>() {

    override fun map(input: Any): ElriTiaNetworkConfigurationDomainModel {
        // The when is the return value, so it must cover every ElriTiaNetworkConfiguration case;
        // the cast throws for any other input type.
        return when (val settingsNetworkCfg = input as ElriTiaNetworkConfiguration) {
            ElriTiaNetworkConfiguration.Unavailable,
            -> ElriTiaNetworkConfigurationDomainModel.NotConfigured
            is ElriTiaNetworkConfiguration.UserRoles ->
                ElriTiaNetworkConfigurationDomainModel.Configured(
                    isEmployeeAllowed = settingsNetworkCfg.isEmployeeAllowed,
                    isGuestAllowed = settingsNetworkCfg.isGuestAllowed,
                )
        }
    }
}
