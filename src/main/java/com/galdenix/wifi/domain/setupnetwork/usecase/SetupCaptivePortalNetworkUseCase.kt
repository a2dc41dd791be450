/*
 * Declares the abstract use case that creates or updates a captive portal network from a
 * SetupCaptivePortalNetworkRequestDomainModel and returns a SetupCaptivePortalNetworkResult.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkResult

/**
 * Subclasses supply executeInBackground, and the dispatchers go to the base class.
 */
abstract class SetupCaptivePortalNetworkUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<SetupCaptivePortalNetworkRequestDomainModel, SetupCaptivePortalNetworkResult>(
    coroutineContextProvider = coroutineContextProvider,
)
