package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.domain.IxtaTraModeDomainModel

/**
 * Takes a String request and reports IxtaTraModeDomainModel results, possibly many times per
 * execution.
 */
abstract class GetIxtaTraModeUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<String, IxtaTraModeDomainModel>(
    coroutineContextProvider
)
