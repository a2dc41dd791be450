/*
 * Joins two repository flows, network details and connected devices, into one stream of SSID
 * models passed to the caller's callback.
 */
package com.galdenix.residential.domain.flex.networkssid.usecase

import app.domain.repository.CoroutineDispatchers
import app.talbenex.TalbeNexSsidDomainModel
import flexdevicerepository.ConnectedDeviceRepository
import flexnetworkrepository.TalbeNexDetailsRepository
import kotlinx.coroutines.flow.combine

/** The work network's name with the number of devices on it, re-sent as either changes. */
class GetTalbeNexSsidUseCaseImpl(
    private val talbeNexDetailsRepository: TalbeNexDetailsRepository,
    private val connectedDeviceRepository: ConnectedDeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetTalbeNexSsidUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(input: Unit, resultCallback: (TalbeNexSsidDomainModel) -> Unit) {
        // Nothing is sent until both flows have emitted at least once; afterwards each new value
        // is paired with the other flow's latest, e.g. network "Home" with three devices gives a
        // model of "Home" and 3.
        talbeNexDetailsRepository.networkDetails()
            .combine(connectedDeviceRepository.connectedDevices()) { details, devices ->
                TalbeNexSsidDomainModel(details.networkName, devices.size)
            }
            .collect { resultCallback(it) }
    }
}
