/*
 * Declares the contract for watching a network's timeout state, taking a NetworkId and delivering
 * TimeoutState values continuously.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers
import app.timeout.TimeoutState
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import devices2.NetworkId

abstract class GetZoneTimeoutStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<NetworkId, TimeoutState>(coroutineContextProvider)
