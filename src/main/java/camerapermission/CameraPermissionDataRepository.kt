/*
 * Turns the camera permission into a screen state using two inputs: the system grant and a
 * persisted flag that records the ask. setCameraPermissionRequested is the only writer of that
 * flag.
 */
package camerapermission

import app.data.repository.FeatureFlagKey
import app.permissions.ScreenState
import com.galdenix.common.data.permission.AppPermissionDataSource
import com.galdenix.common.data.permission.PermissionGroup

/** The camera part of `AppPermissionRepository`: its camera state and its record of the ask. */
class CameraPermissionDataRepository(
    private val appPermissionDataSource: AppPermissionDataSource
) : CameraPermissionRepository {

    /**
     * The grant is checked first, so a granted permission reads loading even if the flag was never
     * written.
     */
    override fun getPermissionState(): ScreenState =
        if (appPermissionDataSource.arePermissionsGranted(PermissionGroup.CameraPermissionGroup.INSTANCE)) {
            ScreenState.LoadingState.instance
        } else if (appPermissionDataSource.primitivePersistenceDataAccessor.getBoolean(
                FeatureFlagKey.CameraPermissionRequested
            )
        ) {
            ScreenState.IdleState.instance
        } else {
            ScreenState.ErrorState.instance
        }

    override fun setCameraPermissionRequested() {
        // This class only ever writes true, so every later denial reads idle instead of error.
        appPermissionDataSource.primitivePersistenceDataAccessor.putBoolean(FeatureFlagKey.CameraPermissionRequested, true)
    }
}
