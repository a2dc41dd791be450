/*
 * Fixes the continuous use case to take no request (Unit) and to emit DiscoveryResult values
 * through a callback.
 */
package com.galdenix.residential.domain.node.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import zf0.DiscoveryResult
import app.domain.repository.CoroutineDispatchers

abstract class LocateNearbyNodesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, DiscoveryResult>(coroutineContextProvider)
