/*
 * Translates each PermissionData case to the DevicePermission case of the same name;
 * PermissionDomainToDataMapper performs the reverse.
 */
package person.mapper

import mapper.DomainMapper
import app.person.model.PermissionData
import app.person.model2.DevicePermission

class PermissionDataToDomainMapper : DomainMapper<PermissionData, DevicePermission>() {

    override fun map(input: PermissionData): DevicePermission {
        // There is no else branch, so adding a case to PermissionData requires a mapping here.
        return when (input) {
            PermissionData.FullAccess -> DevicePermission.FullAccess
            PermissionData.ReadOnly -> DevicePermission.ReadOnly
            PermissionData.None -> DevicePermission.None
        }
    }
}
