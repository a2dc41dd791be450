/*
 * Declares a continuous use case that takes no input and emits home dashboard feature capability
 * models, with the source supplied by a subclass.
 */
package com.galdenix.residential.domain.home.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel

abstract class GetHomeDashboardInformationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, HomeDashboardFeatureCapabilityDomainModel>(coroutineContextProvider)
