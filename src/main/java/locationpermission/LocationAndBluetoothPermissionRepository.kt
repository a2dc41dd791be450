package locationpermission

import app.permissions.PermissionRequestState

/**
 * Whether the location and Bluetooth permission request was already made (written for the build: the first commit has
 * only its two use cases, which call these members).
 */
interface LocationAndBluetoothPermissionRepository {
    fun getIsLocationAndBluetoothServicesPermissionRequested(): PermissionRequestState

    fun setLocationAndBluetoothServicesPermissionRequested()
}
