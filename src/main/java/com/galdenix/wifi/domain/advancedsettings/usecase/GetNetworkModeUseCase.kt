/*
 * Declares the use case contract that takes no input and yields the current NetworkModeType, built
 * on BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.NetworkModeType

abstract class GetNetworkModeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, NetworkModeType>(coroutineContextProvider)
