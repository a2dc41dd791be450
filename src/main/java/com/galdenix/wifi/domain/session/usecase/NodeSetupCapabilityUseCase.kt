/*
 * Abstract background use case that needs no input, so its request is Unit, and yields a
 * NodeSetupCapabilityResult.
 */
package com.galdenix.wifi.domain.session.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import sessionmodel.NodeSetupCapabilityResult

abstract class NodeSetupCapabilityUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, NodeSetupCapabilityResult>(
        coroutineContextProvider = coroutineContextProvider
    )
