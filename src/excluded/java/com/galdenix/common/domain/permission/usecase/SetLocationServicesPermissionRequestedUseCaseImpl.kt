package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import executor.UseCaseExecutorKey
import permission.LocationPermissionRepository
import usecase.CoroutineContextProvider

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

    override suspend fun execute(params: Unit, useCaseExecutorKey: UseCaseExecutorKey) {
        locationPermissionRepository.setLocationServicesPermissionRequested()
    }
}
