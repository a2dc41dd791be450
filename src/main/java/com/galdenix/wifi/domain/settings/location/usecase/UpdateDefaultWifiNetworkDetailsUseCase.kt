/*
 * Declares the abstract use case that updates default wifi network details from a
 * SetupWifiRequestDomainModel and returns Unit.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.SetupWifiRequestDomainModel

/**
 * The base class receives the dispatchers provider unchanged.
 */
abstract class UpdateDefaultWifiNetworkDetailsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SetupWifiRequestDomainModel, Unit>(coroutineContextProvider)
