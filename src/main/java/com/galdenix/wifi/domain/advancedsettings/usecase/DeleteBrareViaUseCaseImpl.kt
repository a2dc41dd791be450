/*
 * Implements DeleteBrareViaUseCase by passing the String request straight to
 * IpReservationRepository.deleteBrareVia. Nothing is checked here, and repository exceptions
 * propagate out of executeInBackground.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import repository.IpReservationRepository
import kotlinx.coroutines.CoroutineScope

class DeleteBrareViaUseCaseImpl(
    private val brareViaRepository: IpReservationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeleteBrareViaUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) {
        brareViaRepository.deleteBrareVia(request)
    }
}
