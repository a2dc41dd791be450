/*
 * Declares the background use case contract that fetches one freeze schedule for a
 * SyraVoRequestDomainModel and returns it as a SyraVoDomainModel.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoRequestDomainModel

abstract class GetFreezeSingleScheduleUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SyraVoRequestDomainModel, SyraVoDomainModel>(coroutineContextProvider)
