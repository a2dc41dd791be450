/*
 * Abstract continuous use case that takes a Period request and delivers
 * MostActiveDevicesDomainModel values, with the dispatchers passed to ContinuousExecuteUseCase.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import networkhealth.MostActiveDevicesDomainModel
import app.domain.repository.CoroutineDispatchers
import network.domain.Period

abstract class GetIspDeviceDataUsagesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Period, MostActiveDevicesDomainModel>(coroutineContextProvider)
