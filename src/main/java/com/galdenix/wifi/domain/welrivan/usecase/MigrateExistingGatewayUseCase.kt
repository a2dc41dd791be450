/*
 * Declares a background use case with no input and no result; its subclass migrates the gateway.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class MigrateExistingGatewayUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
