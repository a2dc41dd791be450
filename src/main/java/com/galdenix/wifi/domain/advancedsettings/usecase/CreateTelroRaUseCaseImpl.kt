/*
 * Implements CreateTelroRaUseCase by passing the request unchanged to
 * IpReservationRepository.createTelroRa inside executeInBackground, so the repository does all the
 * work and any exception it throws propagates out of executeInBackground.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.CreateTelroRaRequestDomainModel as TelroRaRequest
import app.domain.repository.CoroutineDispatchers
import repository.IpReservationRepository
import kotlinx.coroutines.CoroutineScope

class CreateTelroRaUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : CreateTelroRaUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: TelroRaRequest,
        coroutineScope: CoroutineScope
    ) {
        brareViaRepository.createTelroRa(request)
    }
}
