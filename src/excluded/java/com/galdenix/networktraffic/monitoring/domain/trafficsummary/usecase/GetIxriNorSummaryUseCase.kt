/*
 * Abstract summary use case that takes no input (Unit) and yields ClassificationState results
 * through ContinuousExecuteUseCase, with dispatchers passed to the base class.
 */
package com.galdenix.networktraffic.monitoring.domain.trafficsummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import monitoringdomain.ClassificationState

abstract class GetIxriNorSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, ClassificationState>(coroutineContextProvider)
