package person.mapper

import mapper.DomainMapper
import app.person.model.PermissionData
import app.person.model2.DevicePermission

class PermissionDataToDomainMapper : DomainMapper() {

    /**
     * One-to-one mapping from permission data to its domain value; a non-PermissionData input
     * throws ClassCastException.
     */
    override fun mapToDomain(input: Any): Any {
        return when (input as PermissionData) {
            PermissionData.FullAccess -> DevicePermission.FullAccess
            PermissionData.ReadOnly -> DevicePermission.ReadOnly
            PermissionData.None -> DevicePermission.None
        }
    }
}
