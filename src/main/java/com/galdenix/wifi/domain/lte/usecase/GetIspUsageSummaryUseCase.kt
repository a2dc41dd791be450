/*
 * Abstract continuous use-case contract that takes no input and delivers IspSummaryDomainModel
 * values to a callback instead of returning a single result.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import network.domain.IspSummaryDomainModel

abstract class GetIspUsageSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, IspSummaryDomainModel>(coroutineContextProvider)
