/*
 * Use case contract that takes a String request and returns Unit, run through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class DeleteBrareViaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
