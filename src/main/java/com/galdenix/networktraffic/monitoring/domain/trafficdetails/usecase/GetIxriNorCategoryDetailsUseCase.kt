/*
 * Declares the category details use case contract: a ContinuousExecuteUseCase that takes a
 * MonitoringCategoryDetailsRequestDomainModel and produces IxriNorClassificationDetailsDomainModel
 * results, with dispatchers passed to the base class.
 */
package com.galdenix.networktraffic.monitoring.domain.trafficdetails.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import monitoring.domain.MonitoringCategoryDetailsRequestDomainModel
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import app.domain.repository.CoroutineDispatchers

abstract class GetIxriNorCategoryDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<MonitoringCategoryDetailsRequestDomainModel, IxriNorClassificationDetailsDomainModel>(
    coroutineContextProvider
)
