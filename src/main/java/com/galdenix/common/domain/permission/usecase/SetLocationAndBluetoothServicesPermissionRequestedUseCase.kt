/*
 * Defines a background use case with no input and no result that flags the location and Bluetooth
 * services permission as requested.
 */
package com.galdenix.common.domain.permission.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class SetLocationAndBluetoothServicesPermissionRequestedUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
