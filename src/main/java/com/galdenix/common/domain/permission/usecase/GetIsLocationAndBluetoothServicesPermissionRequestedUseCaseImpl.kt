/*
 * Reports whether the location and Bluetooth services permission has been requested by returning
 * the repository's PermissionRequestState unchanged. Neither the Unit request nor the coroutine
 * scope is read, so each call is a single repository lookup.
 */
package com.galdenix.common.domain.permission.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import locationpermission.LocationAndBluetoothPermissionRepository
import app.permissions.PermissionRequestState

class GetIsLocationAndBluetoothServicesPermissionRequestedUseCaseImpl(
    private val locationAndBluetoothPermissionRepository: LocationAndBluetoothPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetIsLocationAndBluetoothServicesPermissionRequestedUseCase(
    coroutineContextProvider
) {

    /**
     * This class reads from the same repository type that
     * SetLocationAndBluetoothServicesPermissionRequestedUseCaseImpl writes through.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): PermissionRequestState =
        locationAndBluetoothPermissionRepository.getIsLocationAndBluetoothServicesPermissionRequested()
}
