package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.IpReservationRepository
import network.domain2.UpdateBrareViaRequestDomainModel

/**
 * Shares IpReservationRepository with UpdateTelroRaUseCaseImpl, so both use cases depend on
 * the same repository contract.
 */
class UpdateBrareViaUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
): UpdateBrareViaUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The request is handed over as is; errors thrown by updateBrareVia propagate to the base
     * class.
     */
    override suspend fun executeInBackground(request: UpdateBrareViaRequestDomainModel, scope: CoroutineScope) {
        brareViaRepository.updateBrareVia(request)
    }
}
