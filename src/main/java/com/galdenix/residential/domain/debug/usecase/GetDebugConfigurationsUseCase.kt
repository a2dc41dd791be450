/*
 * Defines the contract for loading the residential debug configuration as a background use case.
 */
package com.galdenix.residential.domain.debug.usecase

import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * The request type is Unit, so callers supply no input, and the result is a
 * ResidentialDebugConfigurationDomainModel.
 */
abstract class GetDebugConfigurationsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, ResidentialDebugConfigurationDomainModel>(coroutineContextProvider)
