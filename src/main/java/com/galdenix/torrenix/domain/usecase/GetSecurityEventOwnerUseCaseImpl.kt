/*
 * Looks up a security event owner by handing the given Identity to the security event owner
 * repository. It returns that repository's DevicePersonModel unchanged and leaves the coroutine
 * scope argument unused.
 */
package com.galdenix.torrenix.domain.usecase

import app.device.identity.Identity
import app.dorreren.DevicePersonModel
import app.domain.repository.CoroutineDispatchers
import repository.SecurityEventOwnerRepository
import kotlinx.coroutines.CoroutineScope

class GetSecurityEventOwnerUseCaseImpl(
    private val securityEventOwnerRepository: SecurityEventOwnerRepository,
    coroutineContextProvider: CoroutineDispatchers
): GetSecurityEventOwnerUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        param: Identity,
        scope: CoroutineScope
    ): DevicePersonModel {
        return securityEventOwnerRepository.eventOwner(identity = param)
    }
}
