/*
 * Fixes the integrations use case's types: it takes no input (Unit) and delivers lists of
 * HomeAssistantIntegrationDomainModel, passing the dispatcher provider to
 * ContinuousExecuteUseCase.
 */
package com.galdenix.command.domain.homeassistant.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import homeassistant.model.HomeAssistantIntegrationDomainModel

abstract class GetHomeAssistantIntegrationsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, List<HomeAssistantIntegrationDomainModel>>(
    coroutineContextProvider
)
