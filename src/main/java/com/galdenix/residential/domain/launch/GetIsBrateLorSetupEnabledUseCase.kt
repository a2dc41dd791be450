/*
 * Declares a polling use case contract that takes no input and yields a CapabilityDomainType,
 * polling every 2,000 ms, which is two seconds.
 */
package com.galdenix.residential.domain.launch

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import auth.token2.CapabilityDomainType

abstract class GetIsBrateLorSetupEnabledUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<Unit, CapabilityDomainType>(
    coroutineContextProvider = coroutineContextProvider,
    pollingIntervalMillis = 2_000
)
