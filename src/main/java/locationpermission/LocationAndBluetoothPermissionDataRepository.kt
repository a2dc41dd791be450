package locationpermission

import android.content.Context
import app.permissions.PermissionRequestState

/**
 * Keeps in the app's preferences that the location and Bluetooth permission request was made. One request asks for
 * the location and the Bluetooth permissions together, so one record answers all three flags.
 */
class LocationAndBluetoothPermissionDataRepository(
    context: Context
) : LocationAndBluetoothPermissionRepository {

    private val preferences = context.getSharedPreferences("location_and_bluetooth_permission", Context.MODE_PRIVATE)

    override fun getIsLocationAndBluetoothServicesPermissionRequested(): PermissionRequestState {
        val requested = preferences.getBoolean(KEY_REQUESTED, false)
        return PermissionRequestState(requested, requested, requested)
    }

    override fun setLocationAndBluetoothServicesPermissionRequested() {
        preferences.edit().putBoolean(KEY_REQUESTED, true).apply()
    }

    private companion object {
        const val KEY_REQUESTED = "location_and_bluetooth_services_permission_requested"
    }
}
