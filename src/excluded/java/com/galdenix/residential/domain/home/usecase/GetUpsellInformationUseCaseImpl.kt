/*
 * Fetches the upsell information as a one-shot background use case that takes no input, handing
 * back the String from the upsell information repository unchanged.
 */
package com.galdenix.residential.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import repository.UpsellInformationRepository

class GetUpsellInformationUseCaseImpl internal constructor(
    private val upsellInformationRepository: UpsellInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetUpsellInformationUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(input: Unit, coroutineScope: d0_2): String =
        upsellInformationRepository.getUpsellInformation()

}
