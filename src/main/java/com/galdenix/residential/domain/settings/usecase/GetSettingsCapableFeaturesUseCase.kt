/*
 * Declares the contract for reading which settings features are available: a
 * BackgroundExecuteUseCase with no input that returns SettingsCapableFeatures.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.domain.model.SettingsCapableFeatures

abstract class GetSettingsCapableFeaturesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SettingsCapableFeatures>(
    coroutineContextProvider
)
