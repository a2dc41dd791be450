/*
 * Declares a continuous use case that takes no input (Unit) and reports NetworkSpeedSource values,
 * built on a dispatcher provider.
 */
package com.galdenix.wifi.domain.networkspeed

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.internet.speed.NetworkSpeedSource

abstract class GetLatestNetworkSpeedTestStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, NetworkSpeedSource>(coroutineContextProvider)
