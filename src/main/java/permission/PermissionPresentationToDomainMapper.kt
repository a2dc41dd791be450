package permission

import app.person.model2.DevicePermission
import device.profile.AppAccessPermissionPresentation
import mapper.DomainMapper

/**
 * The app access picked on screen as the person's permission. Default and no access both mean no
 * permission, as in the new person's request mapper.
 */
class PermissionPresentationToDomainMapper : DomainMapper<Any, Any>() {
    override fun map(input: Any): Any {
        return when (input as AppAccessPermissionPresentation) {
            AppAccessPermissionPresentation.FullAccess -> DevicePermission.FullAccess
            AppAccessPermissionPresentation.ReadOnly -> DevicePermission.ReadOnly
            AppAccessPermissionPresentation.NoAccess, AppAccessPermissionPresentation.Default -> DevicePermission.None
        }
    }
}
