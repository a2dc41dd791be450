/*
 * Abstract use case that takes no request and produces PriroVanDetailsDomainModel results through
 * ContinuousExecuteUseCase, run with the supplied dispatchers.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import wifi.network.PriroVanDetailsDomainModel

abstract class GetFronthaulNetworkDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, PriroVanDetailsDomainModel>(coroutineContextProvider)
