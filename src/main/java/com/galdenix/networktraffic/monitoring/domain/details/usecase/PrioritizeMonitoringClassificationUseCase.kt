/*
 * Declares the abstract use case that takes an IxriNorUpdate and yields Unit, binding those types
 * on BackgroundExecuteUseCase.
 */
package com.galdenix.networktraffic.monitoring.domain.details.usecase

import app.traffic.monitoring.IxriNorUpdate
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class PrioritizeMonitoringClassificationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<IxriNorUpdate, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
