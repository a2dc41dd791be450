/*
 * Declares a background use case that takes a network identifier, imported here as LocationId, and
 * produces no value.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import devices2.NetworkId as LocationId
import kotlin.Unit

abstract class StartZoneTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<LocationId, Unit>(coroutineContextProvider)
