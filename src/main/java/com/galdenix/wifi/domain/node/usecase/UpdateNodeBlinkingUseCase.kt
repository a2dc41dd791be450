/*
 * Declares the blinking-update contract: a background use case that takes a NodeBlinkingRequest
 * and produces no result.
 */
package com.galdenix.wifi.domain.node.usecase

import node.request.NodeBlinkingRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UpdateNodeBlinkingUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<NodeBlinkingRequest, Unit>(coroutineContextProvider)
