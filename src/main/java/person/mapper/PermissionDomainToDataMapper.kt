/*
 * Translates each DevicePermission case back to the same-named PermissionData case, the inverse of
 * PermissionDataToDomainMapper, so a round trip returns the original value.
 */
package person.mapper

import util.reflect.DataMapper
import app.person.model.PermissionData
import app.person.model2.DevicePermission

class PermissionDomainToDataMapper : DataMapper<DevicePermission, PermissionData>() {

    override fun mapToData(input: DevicePermission): PermissionData {
        return when (input) {
            DevicePermission.FullAccess -> PermissionData.FullAccess
            DevicePermission.ReadOnly -> PermissionData.ReadOnly
            DevicePermission.None -> PermissionData.None
        }
    }
}
