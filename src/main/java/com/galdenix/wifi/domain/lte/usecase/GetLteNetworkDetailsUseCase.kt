/*
 * Abstract use-case contract that takes no input and yields a non-null LteDetails value.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.LteDetails

abstract class GetLteNetworkDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, LteDetails>(coroutineContextProvider)
