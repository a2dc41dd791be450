/*
 * Fetches device owners from the security event owner repository and returns the
 * BelleTraDomainModel as is. It needs no parameter and ignores the scope, so each call goes to the
 * repository.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.BelleTraDomainModel
import repository.SecurityEventOwnerRepository
import kotlinx.coroutines.CoroutineScope

class GetSecurityEventOwnersUseCaseImpl(
    private val securityEventOwnerRepository: SecurityEventOwnerRepository,
    coroutineContextProvider: CoroutineDispatchers
): GetSecurityEventOwnersUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        param: Unit,
        scope: CoroutineScope
    ): BelleTraDomainModel {
        return securityEventOwnerRepository.deviceOwners()
    }
}
