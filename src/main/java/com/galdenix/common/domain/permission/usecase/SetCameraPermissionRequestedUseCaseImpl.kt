/*
 * Calls CameraPermissionRepository.setCameraPermissionRequested and returns its result as the Unit
 * outcome, and leaves the request and scope unused.
 */
package com.galdenix.common.domain.permission.usecase

import camerapermission.CameraPermissionRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

class SetCameraPermissionRequestedUseCaseImpl(
    private val cameraPermissionRepository: CameraPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : SetCameraPermissionRequestedUseCase(coroutineContextProvider) {
    /**
     * The expression body takes its return type from the repository call, so that call must keep
     * returning Unit to match the base class's type argument.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        cameraPermissionRepository.setCameraPermissionRequested()
}
