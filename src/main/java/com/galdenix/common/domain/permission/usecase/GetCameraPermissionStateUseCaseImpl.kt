/*
 * Returns the camera permission state by delegating directly to
 * CameraPermissionRepository.getPermissionState, and ignores both the Unit request and the
 * coroutine scope. In this class the dispatcher provider is the first constructor parameter,
 * unlike in the sibling implementations.
 */
package com.galdenix.common.domain.permission.usecase

import camerapermission.CameraPermissionRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import app.permissions.ScreenState

class GetCameraPermissionStateUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val cameraPermissionRepository: CameraPermissionRepository
) : GetCameraPermissionStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): ScreenState =
        cameraPermissionRepository.getPermissionState()
}
