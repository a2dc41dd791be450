/*
 * Reports whether the location-services permission request has already been recorded, by reading
 * that flag from LocationPermissionRepository. The context provider only goes to the
 * BackgroundExecuteUseCase base, and the input is Unit.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import permission.LocationPermissionRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetIsLocationServicesPermissionRequestedUseCaseImpl(
    private val locationPermissionRepository: LocationPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider
) :
    BackgroundExecuteUseCase(coroutineContextProvider),
    GetIsLocationServicesPermissionRequestedUseCase {

    /**
     * useCaseExecutorKey is a CoroutineScope under an alias and is unused here.
     */
    override suspend fun execute(params: Unit, useCaseExecutorKey: UseCaseExecutorKey): Boolean {
        return locationPermissionRepository.getIsLocationServicesPermissionRequested()
    }
}
