package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import onboarding.claim.ConfigurationLookupResult

/**
 * Continuous use case with no input that keeps producing configuration lookup results.
 */
abstract class GetConnectableClaimedNodeUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, ConfigurationLookupResult>(coroutineContextProvider)
