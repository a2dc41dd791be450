/*
 * Declares a continuous use case contract that takes no input and delivers collections of freeze
 * schedule details to its caller.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoDetailDomainModel

abstract class GetFreezeSchedulesDetailsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, Collection<SyraVoDetailDomainModel>>(coroutineContextProvider)
