package com.galdenix.common.domain.permission.usecase

import camerapermission.CameraPermissionRepository
import coroutinecontext.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

class SetCameraPermissionRequestedUseCaseImpl(
    private val cameraPermissionRepository: CameraPermissionRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : SetCameraPermissionRequestedUseCase(coroutineContextProvider) {
    /**
     * Returns Unit once the repository has recorded the request.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        cameraPermissionRepository.setCameraPermissionRequested()
}
