/*
 * Base for a polling use case that maps a Long request to a ConnectionStrengthType and forwards
 * the dispatchers and a polling interval in milliseconds, chosen by the subclass, to
 * BackgroundPollingExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import app.domain.repository.CoroutineDispatchers

abstract class DetermineNodeConnectionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
    pollingIntervalInMillis: Long
) : BackgroundPollingExecuteUseCase<Long, ConnectionStrengthType>(
    coroutineContextProvider,
    pollingIntervalInMillis
)
