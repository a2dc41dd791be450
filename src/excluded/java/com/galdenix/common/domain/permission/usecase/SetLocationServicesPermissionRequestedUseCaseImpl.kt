/*
 * Use case that records, through LocationPermissionRepository, that the location services
 * permission has been requested; the dispatchers passed in go to the BackgroundExecuteUseCase
 * constructor, and execute forwards straight to the repository.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import permission.LocationPermissionRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Marks the permission as requested through BackgroundExecuteUseCase; the executor key is ignored
 * and nothing is returned.
 */
class SetLocationServicesPermissionRequestedUseCaseImpl(
    private val locationPermissionRepository: LocationPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider
) :
    BackgroundExecuteUseCase(coroutineContextProvider),
    SetLocationServicesPermissionRequestedUseCase {

    /**
     * Params is Unit, so callers supply no data, and the only effect is the repository write
     * below.
     */
    override suspend fun execute(params: Unit, useCaseExecutorKey: UseCaseExecutorKey) {
        locationPermissionRepository.setLocationServicesPermissionRequested()
    }
}
