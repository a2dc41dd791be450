package app.mapper7

import lte.remote.model.UpdateLtePriroVanRequestApiModel as RoleEntry
import lte.remote.model.UpdateElriTiaNetworkConfigurationRequestApiModel as RoleList
import app.domain.EmployeeGuestInput
import apimapping.DataToApiMapper

class AccessRoleMapper : DataToApiMapper<EmployeeGuestInput, RoleList>() {

    override fun toApi(input: EmployeeGuestInput) = input.let {
        RoleList(
            listOf(
                RoleEntry("employee", true, it.employeeEnabled),
                RoleEntry("guest", it.guestEnabled, it.guestEnabled)
            )
        )
    }
}
