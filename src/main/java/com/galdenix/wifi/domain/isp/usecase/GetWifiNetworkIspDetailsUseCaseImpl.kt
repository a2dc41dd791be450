/*
 * Streams the Wi-Fi network's ISP status. The Unit request carries nothing, so the repository is
 * asked for its stream with no arguments. That stream is collected with IspDetailsCollector, which
 * forwards every value to the callback, and executeContinuously returns once the collect call
 * returns.
 */
package com.galdenix.wifi.domain.isp.usecase

import app.domain.repository.CoroutineDispatchers
import flow.ValueCollector
import isp.WifiNetworkIspDetailsRepository
import isp.speedtest.IspStatusDomainModel

class GetWifiNetworkIspDetailsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiNetworkIspDetailsRepository: WifiNetworkIspDetailsRepository
) : GetWifiNetworkIspDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (IspStatusDomainModel) -> Unit
    ) {
        wifiNetworkIspDetailsRepository.getWifiNetworkIspDetails()
            .collect(IspDetailsCollector(callback))
    }

    /**
     * Bridges the callback to ValueCollector. emit calls the callback inline, so it returns only
     * after the callback has processed the value.
     */
    private class IspDetailsCollector(
        private val callback: (IspStatusDomainModel) -> Unit
    ) : ValueCollector<IspStatusDomainModel> {
        override suspend fun emit(value: IspStatusDomainModel) {
            callback.invoke(value)
        }
    }
}
