/*
 * Declares the LTE usage-summary use case, with no input (Unit) and one LteConnectionState result,
 * as a BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import network.domain.LteConnectionState

abstract class GetLteUsageSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, LteConnectionState>(coroutineContextProvider)
