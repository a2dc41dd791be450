/*
 * Defines a background use case that takes no input and returns the camera permission ScreenState.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.permissions.ScreenState

abstract class GetCameraPermissionStateUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, ScreenState>(coroutineContextProvider)
