/*
 * Declares the background use case that takes a timeout modification request and returns the
 * response describing the modified timeout.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers
import app.timeout.ModifyTimeoutRequestDomainModel as ModifyTimeoutRequestModel
import app.timeout.TimeoutModifiedResponseDomainModel as TimeoutModifiedResponseModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ModifyZoneTimeoutUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyTimeoutRequestModel, TimeoutModifiedResponseModel>(coroutineContextProvider)
