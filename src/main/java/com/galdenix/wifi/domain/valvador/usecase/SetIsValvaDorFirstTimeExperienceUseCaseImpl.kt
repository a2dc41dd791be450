/*
 * Stores the given Boolean as the repository's first-time-experience flag when the use case runs
 * in the background; the scope argument is not used.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import devicetypingrepository.ValvaDorRepository
import kotlinx.coroutines.CoroutineScope

class SetIsValvaDorFirstTimeExperienceUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val valvaDorRepository: ValvaDorRepository
) : SetIsValvaDorFirstTimeExperienceUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Boolean, scope: CoroutineScope) {
        valvaDorRepository.setFirstTimeExperience(request)
    }
}
