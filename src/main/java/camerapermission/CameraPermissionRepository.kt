package camerapermission

import app.permissions.ScreenState

/**
 * The camera permission's state and whether it was asked for (written for the build from its callers, the first
 * commit's camera permission use cases; neither tree holds it). The state is the first commit's camera reading:
 * loading for granted, idle for asked and denied, error for never asked.
 */
interface CameraPermissionRepository {
    fun getPermissionState(): ScreenState
    fun setCameraPermissionRequested()
}
