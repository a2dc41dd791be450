/*
 * Defines a background use case with no input that returns a PermissionRequestState for the
 * location and Bluetooth services permission.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.permissions.PermissionRequestState

abstract class GetIsLocationAndBluetoothServicesPermissionRequestedUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, PermissionRequestState>(coroutineContextProvider)
