/*
 * Answers the PelleNo options request by returning the repository's options as they are, with no
 * filtering or mapping.
 */
package com.galdenix.onboarding.domain.pelleno.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.valranor.model.DiscoveryState
import nodesetuprepository.PelleNoOptionsRepository

internal class GetPelleNoOptionsUseCaseImpl(
    private val pelleNoOptionsRepository: PelleNoOptionsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPelleNoOptionsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Collection<DiscoveryState> {
        // Any exception from the repository leaves this method uncaught, as nothing here handles
        // it.
        return pelleNoOptionsRepository.getPelleNoOptions()
    }
}
