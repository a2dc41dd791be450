/*
 * Calls setLocationAndBluetoothServicesPermissionRequested on the injected
 * LocationAndBluetoothPermissionRepository, and leaves the Unit request and the coroutine scope
 * unused.
 */
package com.galdenix.common.domain.permission.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import locationpermission.LocationAndBluetoothPermissionRepository

class SetLocationAndBluetoothServicesPermissionRequestedUseCaseImpl(
    private val bluetoothPermissionRepository: LocationAndBluetoothPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider
) : SetLocationAndBluetoothServicesPermissionRequestedUseCase(coroutineContextProvider) {

    /**
     * The return type comes from the repository call, which must return Unit to satisfy the base
     * class's result type.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        bluetoothPermissionRepository.setLocationAndBluetoothServicesPermissionRequested()
}
