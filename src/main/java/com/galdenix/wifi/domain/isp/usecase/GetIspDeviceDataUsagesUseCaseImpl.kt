/*
 * Streams per-device data usage for a period. The request Period goes straight to
 * IspDetailsRepository, and the stream it returns is collected with an adapter that hands each
 * value to the caller's callback. executeContinuously returns only after that collect call
 * returns.
 */
package com.galdenix.wifi.domain.isp.usecase

import networkhealth.MostActiveDevicesDomainModel
import app.domain.repository.CoroutineDispatchers
import flow.ValueCollector
import isp.IspDetailsRepository
import network.domain.Period

class GetIspDeviceDataUsagesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val ispDetailsRepository: IspDetailsRepository
) : GetIspDeviceDataUsagesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Period, callback: (MostActiveDevicesDomainModel) -> Unit) {
        ispDetailsRepository.getIspDeviceDataUsages(request).collect(DataUsagesCollector(callback))
    }

    /**
     * Wraps the plain callback as a ValueCollector. Because emit invokes the callback inline, it
     * returns only once the callback has finished with that value.
     */
    private class DataUsagesCollector(
        private val callback: (MostActiveDevicesDomainModel) -> Unit
    ) : ValueCollector<MostActiveDevicesDomainModel> {
        override suspend fun emit(value: MostActiveDevicesDomainModel) {
            callback.invoke(value)
        }
    }
}
