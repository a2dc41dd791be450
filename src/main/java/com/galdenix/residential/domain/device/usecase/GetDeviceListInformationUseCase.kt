package com.galdenix.residential.domain.device.usecase

import app.devices.model.DeviceListInformationResponseDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

/**
 * An use case returns device list information.
 * **/
abstract class GetDeviceListInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, List<DeviceListInformationResponseDomainModel>>(
    coroutineContextProvider
)
