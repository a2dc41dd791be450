/*
 * Abstract continuous use case with a Unit request that delivers IspStatusDomainModel values
 * through ContinuousExecuteUseCase.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import isp.speedtest.IspStatusDomainModel

abstract class GetWifiNetworkIspDetailsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, IspStatusDomainModel>(coroutineContextProvider)
