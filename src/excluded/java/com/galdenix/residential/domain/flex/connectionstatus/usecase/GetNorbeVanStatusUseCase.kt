/*
 * Fixes a background-polling use case to take a Unit request and return a ConnectionStatus,
 * passing the base class a 60,000 ms interval.
 */
package com.galdenix.residential.domain.flex.connectionstatus.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import fennorex.ConnectionStatus

abstract class GetNorbeVanStatusUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<Unit, ConnectionStatus>(
    coroutineContextProvider,
    // polls once a minute
    60_000L
)
