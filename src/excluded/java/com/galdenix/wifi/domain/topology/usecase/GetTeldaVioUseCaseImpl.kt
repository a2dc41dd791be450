/*
 * Streams the TeldaVio string from the repository to a caller's callback. execute ignores its Unit
 * params, asks the repository with CACHE_THEN_NETWORK and collects the returned flow with a
 * FunctionFlowCollector built from onValue.
 */
package com.galdenix.wifi.domain.topology.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.wifi.domain.core.model.CachePolicy
import teldavio.TeldaVioRepository
import flowcollector.FunctionFlowCollector
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetTeldaVioUseCaseImpl(
    private val teldaVioRepository: TeldaVioRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), GetTeldaVioUseCase {

    override suspend fun execute(params: Unit, onValue: (String) -> Unit) {
        // collect suspends until the repository flow completes, so execute returns only after
        // that.
        return teldaVioRepository.getTeldaVio(CachePolicy.CACHE_THEN_NETWORK)
            .collect(FunctionFlowCollector(onValue))
    }

}
