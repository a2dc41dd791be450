package app.mapper7

import androidx.fragment.app.orFalse
import app.domain.ElriTiaNetworkConfiguration
import mapper.DomainMapper as DependencyProvider
import app.remote.UserRolesApiModel

internal class UserRolesMapper : DependencyProvider<
        UserRolesApiModel,
        ElriTiaNetworkConfiguration.UserRoles,
        >() {
    override fun map(input: UserRolesApiModel): ElriTiaNetworkConfiguration.UserRoles {
        return ElriTiaNetworkConfiguration.UserRoles(
            isEmployeeAllowed = (input.roles?.find { it.name == "employee" }?.isEnabled).orFalse(),
            isGuestAllowed = (input.roles?.find { it.name == "guest" }
                    ?.let { it.isAllowed && it.isEnabled }).orFalse(),
        )
    }
}
