/*
 * Declares a background use case that takes a string request and returns nothing, used to remove
 * one node.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class DeleteNodeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(
    coroutineContextProvider
)
