/*
 * Saves a person's access rights by forwarding the whole request to
 * PersonAccessRightsRepository.savePersonAccessRights, with no validation or mapping in this
 * class.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.UpdatePersonAccessRightsRequest
import app.domain.repository.CoroutineDispatchers
import accessrights.PersonAccessRightsRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdatePersonAccessRightsUseCaseImpl(
    private val personAccessRightsRepository: PersonAccessRightsRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : UpdatePersonAccessRightsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: UpdatePersonAccessRightsRequest, scope: CoroutineScope) {
        // The request goes through as received, so any shaping must happen before execution, and
        // failures propagate to the caller.
        personAccessRightsRepository.savePersonAccessRights(request)
    }
}
