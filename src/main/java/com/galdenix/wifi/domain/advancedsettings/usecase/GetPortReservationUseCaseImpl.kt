/*
 * Fetches one port reservation by passing the request object unchanged to the IP reservation
 * repository and returning its PortForwardingDetailsDomainModel.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain2.PortForwardingDetailsDomainModel
import network.domain2.GetPortReservationRequestDomainModel as PortReservationRequest
import repository.IpReservationRepository

internal class GetPortReservationUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPortReservationUseCase(coroutineContextProvider) {

    /**
     * No validation or mapping happens here, so checking the request and handling a missing
     * reservation rest entirely with portReservation.
     */
    override suspend fun executeInBackground(
        input: PortReservationRequest,
        coroutineScope: CoroutineScope
    ): PortForwardingDetailsDomainModel = brareViaRepository.portReservation(input)
}
