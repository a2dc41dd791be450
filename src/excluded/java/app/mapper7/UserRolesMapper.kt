package app.mapper7

import androidx.fragment.app.u0_2
import app.domain.ElriTiaNetworkConfiguration
import app.mapping.DependencyProvider
import app.remote.UserRolesApiModel

internal class UserRolesMapper : DependencyProvider<
        UserRolesApiModel,
        ElriTiaNetworkConfiguration.UserRoles,
        >() {
    override fun map(input: UserRolesApiModel): ElriTiaNetworkConfiguration.UserRoles {
        return ElriTiaNetworkConfiguration.UserRoles(
            isEmployeeAllowed = u0_2.i(input.roles?.find { it.name == "employee" }?.isEnabled),
            isGuestAllowed = u0_2.i(
                input.roles?.find { it.name == "guest" }
                    ?.let { it.isAllowed && it.isEnabled }
            ),
        )
    }
}
