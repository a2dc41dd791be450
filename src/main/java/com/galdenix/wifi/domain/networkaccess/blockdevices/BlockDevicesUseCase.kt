/*
 * Fixes the block-devices contract: a BlockDevicesDomainModel goes in and a
 * DeviceAccessResponseDomainModel comes out, with dispatchers handed to BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.networkaccess.blockdevices

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import devices2.BlockDevicesDomainModel
import devices2.DeviceAccessResponseDomainModel

abstract class BlockDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<BlockDevicesDomainModel, DeviceAccessResponseDomainModel>(coroutineContextProvider)
