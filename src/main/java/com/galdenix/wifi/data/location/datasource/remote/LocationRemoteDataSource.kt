/*
 * Reads and changes a location's control mode through the control-mode source, and lets a debug
 * configuration override the mode that is read. It also fetches a managed location's access token
 * from the location service and maps the response into a data model. Each method is a single
 * pass-through that keeps no state between calls.
 */
package com.galdenix.wifi.data.location.datasource.remote

import androidx.fragment.app.orElse
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import locationsource.LocationControlModeSource
import debug.DebugConfigurationAccessor
import kotlinx.coroutines.flow.first
import app.location.mapper.LocationRecordMapper
import location.model.ManagedLocationTokenDataModel as LocationRecord

class LocationRemoteDataSource(
    private val locationControlModeSource: LocationControlModeSource,
    private val locationService: LocationService,
    private val managedLocationTokenApiToDataMapper: LocationRecordMapper,
    private val debugLocationControlModeConfigurationAccessor: DebugConfigurationAccessor,
) {
    suspend fun getControlMode(): LocationControlModeDataModel {
        val locationControlMode = locationControlModeSource.get()
        // The source is queried even when the debug configuration supplies a mode, and orElse
        // falls back to the source's mode only when it does not.
        return debugLocationControlModeConfigurationAccessor.locationControlMode().orElse { locationControlMode }
    }

    suspend fun setFullControlMode() = locationControlModeSource.setFullControlMode()

    suspend fun getManagedLocationAccessToken(locationId: String): LocationRecord =
        managedLocationTokenApiToDataMapper.map(locationService.managedLocationAccessToken(locationId))
}
