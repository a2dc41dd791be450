/*
 * Derives which user roles a network allows from the secondary networks in the configuration
 * response, looking up each role by its network id.
 */
package app.mapper7

import androidx.fragment.app.orFalse
import app.domain.ElriTiaNetworkConfiguration
import mapper.DomainMapper
import lte.remote.model.ElriTiaNetworkConfigurationResponseApiModel as UserRolesApiModel

internal class UserRolesMapper : DomainMapper<
        UserRolesApiModel,
        ElriTiaNetworkConfiguration.UserRoles,
        >() {
    override fun map(input: UserRolesApiModel): ElriTiaNetworkConfiguration.UserRoles {
        // The employee role needs only networkEnabled on the "employee" entry, while the guest
        // role needs both wanEnabled and networkEnabled on "guest". find takes the first matching
        // entry, and a null list or missing entry leaves null before orFalse().
        return ElriTiaNetworkConfiguration.UserRoles(
            isEmployeeAllowed = (input.secondaryNetworks?.find { it.networkId == "employee" }?.networkEnabled).orFalse(),
            isGuestAllowed = (input.secondaryNetworks?.find { it.networkId == "guest" }
                    ?.let { it.wanEnabled && it.networkEnabled }).orFalse(),
        )
    }
}
