/*
 * Implements DeleteTelroRaUseCase by handing the TelroRaId request to
 * IpReservationRepository.deleteTelroRa. The repository does all the work, and any exception it
 * throws propagates out of executeInBackground.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.DeleteTelroRaRequestDomainModel as TelroRaId
import app.domain.repository.CoroutineDispatchers
import repository.IpReservationRepository
import kotlinx.coroutines.CoroutineScope

class DeleteTelroRaUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeleteTelroRaUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: TelroRaId, coroutineScope: CoroutineScope) {
        brareViaRepository.deleteTelroRa(request)
    }
}
