package com.galdenix.wifi.domain.defaultnetwork

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import defaultnetwork.SetupDefaultNetworkState
import app.wifi.model2.SetupWifiRequestDomainModel

/**
 * Takes a wifi setup request and produces a single SetupDefaultNetworkState result rather than a stream.
 */
abstract class SetupPrimaryNetworkUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SetupWifiRequestDomainModel, SetupDefaultNetworkState>(coroutineContextProvider)
