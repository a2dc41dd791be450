/*
 * Base type for node claiming that runs continuously with no request input and reports
 * NodeClaimingOutcome values.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import onboarding.claim.NodeClaimingOutcome

abstract class StartNodeClaimingUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, NodeClaimingOutcome>(coroutineContextProvider)
