/*
 * Declares a background use case that takes no input (Unit) and returns a ModifyNodesCapabilities
 * value for subclasses to supply.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.ModifyNodesCapabilities

abstract class GetModifyNodesCapabilitiesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, ModifyNodesCapabilities>(
    coroutineContextProvider
)
