/*
 * Declares the background use case contract that looks up freeze schedules for one FreezeSubject
 * and returns them as a FreezeSchedulesDomainModel.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSchedulesDomainModel
import app.freeze2.FreezeSubject

abstract class GetFreezeSchedulesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<FreezeSubject, FreezeSchedulesDomainModel>(coroutineContextProvider)
