/*
 * Abstract use-case contract that takes no input and yields a collection of IspState values for
 * the available internet services.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.IspState

abstract class GetAvailableInternetServicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Collection<IspState>>(coroutineContextProvider)
