/*
 * Fixes the approve-devices contract: an ApproveDevicesRequestDomainModel goes in, and the result
 * type is DeviceAccessResponseDomainModel, the same type BlockDevicesUseCase returns.
 */
package com.galdenix.wifi.domain.networkaccess.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import devices2.ApproveDevicesRequestDomainModel
import devices2.DeviceAccessResponseDomainModel

abstract class ApproveDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ApproveDevicesRequestDomainModel, DeviceAccessResponseDomainModel>(
    coroutineContextProvider
)
