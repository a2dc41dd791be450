/*
 * Use case contract that takes no input and returns a list of BrareViaDevice models, run through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.BrareViaDeviceDomainModel as BrareViaDevice
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetDevicesForBrareViaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, List<BrareViaDevice>>(coroutineContextProvider)
