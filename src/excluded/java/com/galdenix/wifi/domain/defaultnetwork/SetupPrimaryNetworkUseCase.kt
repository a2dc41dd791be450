package com.galdenix.wifi.domain.defaultnetwork

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import network.DefaultNetwork
import app.wifi.model2.SetupWifiRequestDomainModel

/**
 * Takes a wifi setup request and produces a single DefaultNetwork result rather than a stream.
 */
abstract class SetupPrimaryNetworkUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SetupWifiRequestDomainModel, DefaultNetwork>(coroutineContextProvider)
