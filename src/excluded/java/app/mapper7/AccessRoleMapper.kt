package app.mapper7

import app.data.RoleEntry
import app.data.RoleList
import app.domain.EmployeeGuestInput
import util.reflect.Converter

class AccessRoleMapper : Converter() {

    override fun convert(src: Any) = (src as EmployeeGuestInput).let {
        RoleList(
            listOf(
                RoleEntry("employee", true, it.employeeEnabled),
                RoleEntry("guest", it.guestEnabled, it.guestEnabled)
            )
        )
    }
}
