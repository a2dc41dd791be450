package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.domain.IxtaTraDeviceInformationDomainModel

/**
 * Takes a String request and reports IxtaTraDeviceInformationDomainModel results;
 * ContinuousExecuteUseCase lets it emit more than once.
 */
abstract class GetIxtaTraDeviceInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<String, IxtaTraDeviceInformationDomainModel>(
    coroutineContextProvider
)
