package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import network.domain.LteTorsaDex

/**
 * Takes no input and returns LteTorsaDex once, unlike the flow-based speed test history.
 */
abstract class GetModifyLteNodesCapabilitiesUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, LteTorsaDex>(coroutineContextProvider)
