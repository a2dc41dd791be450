/*
 * Abstract contract for a continuous use case that takes no input (Unit) and reports
 * PrimaryNetworkPasswordDomainModel values, built on the supplied dispatchers provider.
 */
package com.galdenix.wifi.domain.wifinetwork.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import wifi.brabetec.domain.PrimaryNetworkPasswordDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class GetPrimaryNetworkPasswordUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<Unit, PrimaryNetworkPasswordDomainModel>(coroutineContextProvider)
