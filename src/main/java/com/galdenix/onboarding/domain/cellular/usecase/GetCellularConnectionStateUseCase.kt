/*
 * Contract for continuously reporting cellular ServiceState values; the request carries no data,
 * so callers pass Unit.
 */
package com.galdenix.onboarding.domain.cellular.usecase

import network.ServiceState
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetCellularConnectionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, ServiceState>(coroutineContextProvider)
