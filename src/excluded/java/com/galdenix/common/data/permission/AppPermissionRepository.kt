/*
 * Decides whether location can be used by first checking the Bluetooth-and-location permission
 * group through AppPermissionDataSource and then the system location setting. It offers that
 * result as a direct check, a suspending wait and a polled flow. It also writes and reads
 * persisted request flags through the data source's preference accessor: grantAllPermissions sets
 * the three flags that permissionStates later reads back.
 */
package com.galdenix.common.data.permission

import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import permissionrepository.LocationAndBluetoothPermissionRepository
import app.permissions.PermissionRequestState
import app.permissions.ScreenState
import app.data.repository.FeatureFlagKey
import repository.GeoLocationRepository
import repository.LocationPermissionRepository
import app.ui.flow.SettingsSource

class AppPermissionRepository(
    private val appPermissionDataSource: AppPermissionDataSource,
    private val geoLocationRepository: GeoLocationRepository
) : LocationPermissionRepository, LocationAndBluetoothPermissionRepository, SettingsSource {
    private val permissions = PermissionGroup.BluetoothLocationPermissionGroup.permissions

    // Unavailable when the location permissions are missing or location is switched off
    override fun isLocationServicesUnavailable(): Boolean {
        val denied =
            !appPermissionDataSource.arePermissionsGranted(PermissionGroup.BluetoothLocationPermissionGroup)
        // Returning early means the LocationManager is consulted only once every permission in the
        // group is granted.
        if (denied) return true

        val locationManager =
            appPermissionDataSource.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsDisabled: Boolean
        // Below Android P, location counts as off only when both the network and GPS providers are
        // disabled; from P on, the single system location switch decides.
        gpsDisabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            !LocationManagerCompat.isLocationEnabled(locationManager)
        }

        return gpsDisabled
    }

    /**
     * Built fresh on each read, so it reflects the currently stored flags rather than a snapshot.
     */
    override val permissionStates: PermissionRequestState
        get() = PermissionRequestState(
            locationPermRequested = appPermissionDataSource.primitivePersistenceDataAccessor.getBoolean(
                FeatureFlagKey.LocationPermissionRequested
            ),
            bluetoothScanPermRequested = appPermissionDataSource.primitivePersistenceDataAccessor.getBoolean(
                FeatureFlagKey.BluetoothScanningPermissionRequested
            ),
            bluetoothConnectPermRequested = appPermissionDataSource.primitivePersistenceDataAccessor.getBoolean(
                FeatureFlagKey.BluetoothConnectPermissionRequested
            )
        )


    /**
     * Only records that each permission was requested; it does not change the runtime grants that
     * arePermissionsGranted checks.
     */
    override fun grantAllPermissions() {
        appPermissionDataSource.primitivePersistenceDataAccessor.putBoolean(
            FeatureFlagKey.LocationPermissionRequested,
            true
        )
        appPermissionDataSource.primitivePersistenceDataAccessor.putBoolean(
            FeatureFlagKey.BluetoothScanningPermissionRequested,
            true
        )
        appPermissionDataSource.primitivePersistenceDataAccessor.putBoolean(
            FeatureFlagKey.BluetoothConnectPermissionRequested,
            true
        )
    }

    override val locationPermissionState: ScreenState
        get() = if (appPermissionDataSource.arePermissionsGranted(PermissionGroup.CameraPermissionGroup)) {
            ScreenState.LoadingState
        } else if (appPermissionDataSource.primitivePersistenceDataAccessor.getBoolean(
                FeatureFlagKey.CameraPermissionRequested
            )
        ) {
            ScreenState.IdleState
        } else {
            ScreenState.ErrorState
        }

    override fun grantLocationAccess() {
        appPermissionDataSource.primitivePersistenceDataAccessor.putBoolean(
            FeatureFlagKey.CameraPermissionRequested,
            true
        )
    }

    override suspend fun waitUntilLocationServicesUnavailable() {
        // Polls once per second and returns as soon as location becomes unavailable, or at once if
        // it already is; cancellation takes effect at the delay.
        while (!isLocationServicesUnavailable()) delay(1000)
    }

    /**
     * Cold and endless: each collector runs its own loop, gets a value at once and then one per
     * second, including repeats of the same value.
     */
    override fun observeLocationServicesAvailable(): Flow<Boolean> = flow {
        while (true) {
            emit(!isLocationServicesUnavailable())
            delay(1000)
        }
    }
}
