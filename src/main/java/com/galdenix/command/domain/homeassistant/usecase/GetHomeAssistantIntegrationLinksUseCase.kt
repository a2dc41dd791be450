/*
 * Fixes the request and result types of the integration-links use case. It takes a
 * HomeAssistantApplicationState and delivers HomeAssistantIntegrationLinksDomainModel values,
 * passing the dispatcher provider to ContinuousExecuteUseCase.
 */
package com.galdenix.command.domain.homeassistant.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import homeassistant.model.HomeAssistantApplicationState
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel

abstract class GetHomeAssistantIntegrationLinksUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<HomeAssistantApplicationState, HomeAssistantIntegrationLinksDomainModel>(
    coroutineContextProvider
)
