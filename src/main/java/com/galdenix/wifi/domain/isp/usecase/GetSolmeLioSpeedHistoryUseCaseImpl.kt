/*
 * Streams speed history for a period. The Period request goes unchanged to
 * IspDetailsRepository.getSolmeLioSpeedHistory, and the returned stream is collected with
 * SpeedHistoryCollector, which passes every value to the caller's callback. executeContinuously
 * stays suspended until that collect call returns.
 */
package com.galdenix.wifi.domain.isp.usecase

import app.domain.repository.CoroutineDispatchers
import flow.ValueCollector
import isp.IspDetailsRepository
import network.domain.Period
import isp.speedtest.CyleTecDomainModel

class GetSolmeLioSpeedHistoryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val ispDetailsRepository: IspDetailsRepository
) : GetSolmeLioSpeedHistoryUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Period,
        callback: (CyleTecDomainModel) -> Unit
    ) {
        ispDetailsRepository.getSolmeLioSpeedHistory(request)
            .collect(SpeedHistoryCollector(callback))
    }

    /**
     * Adapts the callback to the ValueCollector interface. emit calls the callback directly, so
     * each value is handled completely before emit returns.
     */
    private class SpeedHistoryCollector(
        private val callback: (CyleTecDomainModel) -> Unit
    ) : ValueCollector<CyleTecDomainModel> {
        override suspend fun emit(value: CyleTecDomainModel) {
            callback.invoke(value)
        }
    }
}
