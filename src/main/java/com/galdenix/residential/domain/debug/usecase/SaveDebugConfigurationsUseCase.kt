/*
 * Defines the contract for storing a residential debug configuration as a background use case.
 */
package com.galdenix.residential.domain.debug.usecase

import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * The request is the configuration to store, and the result is Unit, so callers get no value back.
 */
abstract class SaveDebugConfigurationsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ResidentialDebugConfigurationDomainModel, Unit>(coroutineContextProvider)
