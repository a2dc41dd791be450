package camerapermission

import app.permissions.ScreenState

/**
 * The camera permission's state and whether it was asked for, for the camera permission use cases. The state is
 * the camera reading: loading for granted, idle for asked and denied, error for never asked.
 */
interface CameraPermissionRepository {
    fun getPermissionState(): ScreenState
    fun setCameraPermissionRequested()
}
