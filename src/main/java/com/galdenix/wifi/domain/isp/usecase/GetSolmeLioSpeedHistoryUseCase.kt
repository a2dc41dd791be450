/*
 * Abstract continuous use case that takes a Period request and delivers CyleTecDomainModel values,
 * with the dispatchers handed to ContinuousExecuteUseCase.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import network.domain.Period
import isp.speedtest.CyleTecDomainModel

abstract class GetSolmeLioSpeedHistoryUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Period, CyleTecDomainModel>(coroutineContextProvider)
