/*
 * Declares the background use case contract that takes no input and returns the current random MAC
 * link state.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.RandomMacLinkState
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetRandomizedMacAddressSettingsUseCase(coroutineContextProvider: CoroutineDispatchers): BackgroundExecuteUseCase<Unit, RandomMacLinkState>(coroutineContextProvider)
