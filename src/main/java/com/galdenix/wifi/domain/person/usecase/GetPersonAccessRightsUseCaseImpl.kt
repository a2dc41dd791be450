/*
 * Fetches a person's access rights by passing the request string directly to the access rights
 * repository. It returns the repository's result without any mapping or validation.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import accessrights.PersonAccessRightsRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonAccessRightsUseCaseImpl(
    private val personAccessRightsRepository: PersonAccessRightsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonAccessRightsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String, coroutineScope: CoroutineScope
    ) = personAccessRightsRepository.personAccessRights(request)
}
