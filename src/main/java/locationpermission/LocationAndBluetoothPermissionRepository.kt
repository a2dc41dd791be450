package locationpermission

import app.permissions.PermissionRequestState

/** Whether the location and Bluetooth permission request was already made (for its two use cases). */
interface LocationAndBluetoothPermissionRepository {
    fun getIsLocationAndBluetoothServicesPermissionRequested(): PermissionRequestState

    fun setLocationAndBluetoothServicesPermissionRequested()
}
