/*
 * Declares the contract for streaming timeout settings: a ContinuousExecuteUseCase with no input
 * that emits TimeoutSettingsInformation values to a callback.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.timeout.TimeoutSettingsInformation

abstract class GetTimeoutSettingsInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, TimeoutSettingsInformation>(
    coroutineContextProvider
)
