/*
 * Reads personal info through the person call of UpdatePersonalInfoRepository, passing the String
 * request through and returning the result directly; the coroutine scope plays no part.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.UpdatePersonalInfoRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonalInfoUseCaseImpl(
    private val updatePersonalInfoRepository: UpdatePersonalInfoRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetPersonalInfoUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) =
        updatePersonalInfoRepository.person(request)
}
