/*
 * Declares a background use case that takes no input (Unit) and returns a
 * NetworkConnectivityState, implemented by GetNetworkConnectivityStateUseCaseImpl.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NetworkConnectivityState

abstract class GetNetworkConnectivityStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, NetworkConnectivityState>(
    coroutineContextProvider
)
