/*
 * Declares a continuous use case contract: given a String request, it delivers JalroLioDeviceState
 * values to a callback as they arrive.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioDeviceState
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class FetchMiroNexSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
): ContinuousExecuteUseCase<String, JalroLioDeviceState>(coroutineContextProvider)
