/*
 * Declares the contract for setting up a WPA2 network: a SetupWifiRequestDomainModel goes in and a
 * Mode reports which path was taken.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Mode
import app.wifi.model2.SetupWifiRequestDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class CreateWpa2NetworkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SetupWifiRequestDomainModel, Mode>(coroutineContextProvider)
