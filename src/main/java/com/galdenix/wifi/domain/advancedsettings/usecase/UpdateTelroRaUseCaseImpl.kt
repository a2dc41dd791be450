package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.IpReservationRepository
import network.domain2.UpdateTelroRaRequestDomainModel

/**
 * Port assignments go through IpReservationRepository, the same repository
 * UpdateBrareViaUseCaseImpl uses, not a separate one.
 */
class UpdateTelroRaUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
): UpdateTelroRaUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The request is passed unchanged; failures from updateTelroRa propagate to the base
     * class.
     */
    override suspend fun executeInBackground(request: UpdateTelroRaRequestDomainModel, scope: CoroutineScope) {
        brareViaRepository.updateTelroRa(request)

    }
}
