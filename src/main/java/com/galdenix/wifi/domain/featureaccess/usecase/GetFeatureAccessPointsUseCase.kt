/*
 * Abstract continuous use case that takes no request input (Unit) and reports
 * FeatureAccessPointsDomainModel results; the dispatcher provider is forwarded to the base class.
 */
package com.galdenix.wifi.domain.featureaccess.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.featureaccess.domain.FeatureAccessPointsDomainModel

abstract class GetFeatureAccessPointsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<Unit, FeatureAccessPointsDomainModel>(coroutineContextProvider)
