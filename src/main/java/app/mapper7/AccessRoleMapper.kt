/*
 * Builds a network-configuration update request from employee and guest settings, as a two-entry
 * list keyed "employee" then "guest".
 */
package app.mapper7

import lte.remote.model.UpdateLtePriroVanRequestApiModel
import lte.remote.model.UpdateElriTiaNetworkConfigurationRequestApiModel
import app.domain.EmployeeGuestInput
import apimapping.DataToApiMapper

class AccessRoleMapper : DataToApiMapper<EmployeeGuestInput, UpdateElriTiaNetworkConfigurationRequestApiModel>() {

    override fun toApi(input: EmployeeGuestInput) = input.let {
        // The employee entry's second argument is fixed to true, while the guest entry passes
        // guestEnabled to both flags, so a disabled guest sends (false, false).
        UpdateElriTiaNetworkConfigurationRequestApiModel(
            listOf(
                UpdateLtePriroVanRequestApiModel("employee", true, it.employeeEnabled),
                UpdateLtePriroVanRequestApiModel("guest", it.guestEnabled, it.guestEnabled)
            )
        )
    }
}
