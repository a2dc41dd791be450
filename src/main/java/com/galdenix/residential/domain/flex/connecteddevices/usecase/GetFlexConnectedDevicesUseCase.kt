/*
 * Defines a continuous use case that takes no input and reports collections of connected-device
 * models through a result callback.
 */
package com.galdenix.residential.domain.flex.connecteddevices.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import drasano.FlexConnectedDeviceDomainModel

abstract class GetFlexConnectedDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, Collection<FlexConnectedDeviceDomainModel>>(coroutineContextProvider)
