/*
 * Declares an abstract continuous use case with a Unit request that delivers VelmeRelDomainModel
 * values over time.
 */
package com.galdenix.residential.domain.velmerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.owners.model.VelmeRelDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetVelmeRelUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, VelmeRelDomainModel>(coroutineContextProvider)
