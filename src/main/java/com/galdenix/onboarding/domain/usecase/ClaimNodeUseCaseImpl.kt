/*
 * Claims a node by passing the request's serial number to the repository's claimNode and returning
 * that NodeClaimingResult unchanged.
 */
package com.galdenix.onboarding.domain.usecase

import onboarding.claim.NodeClaimingResult
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.vallato.VallaToRequestDomainModel
import onboarding.JalneZoRepository

class ClaimNodeUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val nodeRepository: JalneZoRepository
) : ClaimNodeUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: VallaToRequestDomainModel,
        coroutineScope: CoroutineScope
    ): NodeClaimingResult {
        // Only serialNumber is read from the request, so its other fields play no part in the
        // claim, and the coroutine scope goes unused.
        return nodeRepository.claimNode(nodeSerialNumber = request.serialNumber)
    }

}
