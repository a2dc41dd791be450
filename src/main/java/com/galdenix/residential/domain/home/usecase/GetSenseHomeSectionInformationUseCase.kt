/*
 * Declares a continuous use case that takes no input and emits sense section information, with the
 * source supplied by a subclass.
 */
package com.galdenix.residential.domain.home.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import home.domainmodel.SenseSectionInformation

abstract class GetSenseHomeSectionInformationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, SenseSectionInformation>(coroutineContextProvider)
