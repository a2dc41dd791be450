/*
 * Runs a suspend action only when location permission is granted and location services are
 * enabled, and wraps the outcome in Result2.
 */
package com.galdenix.wifi.domain.onboarding.usecase.permission

import com.galdenix.common.domain.base.result.Result2
import com.galdenix.wifi.domain.onboarding.repository.LocationPermissionRepository

class LocationPermissionsValidator(
    private val locationPermissionRepository: LocationPermissionRepository,
) {

    suspend fun <RESULT> checkOrExecute(
        function: suspend () -> RESULT,
    ): Result2<RESULT> {
        // The checks run in order, so a missing permission gives Denied.Unknown even when location
        // is also off, and the service state is never queried in that case. Any exception thrown
        // by function is not caught here.
        return when {
            !locationPermissionRepository.isPermissionGranted() -> Result2.Denied.Unknown
            !locationPermissionRepository.isLocationServiceEnabled() ->
                Result2.Error(locationPermissionRepository.getError())

            else -> Result2.Success(function())
        }
    }
}
