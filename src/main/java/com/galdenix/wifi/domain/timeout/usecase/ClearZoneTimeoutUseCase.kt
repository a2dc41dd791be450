/*
 * Declares the abstract use case that takes a NetworkId and returns nothing, run through the
 * background base class.
 */
package com.galdenix.wifi.domain.timeout.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import devices2.NetworkId
import app.domain.repository.CoroutineDispatchers

abstract class ClearZoneTimeoutUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<NetworkId, Unit>(coroutineContextProvider)
