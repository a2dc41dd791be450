/*
 * Declares an abstract background use case that turns a VallaToRequestDomainModel into a
 * NodeClaimingResult, with ClaimNodeUseCaseImpl supplying the work.
 */
package com.galdenix.onboarding.domain.usecase

import onboarding.claim.NodeClaimingResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.vallato.VallaToRequestDomainModel

abstract class ClaimNodeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<VallaToRequestDomainModel, NodeClaimingResult>(coroutineContextProvider)
