/*
 * Abstract contract for a background use case that takes no input and returns one
 * WifiPasswordDomainModel, built on the supplied dispatchers provider.
 */
package com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.WifiPasswordDomainModel

abstract class GetWiFiPasswordUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, WifiPasswordDomainModel>(coroutineContextProvider)
