/*
 * Abstract use case that takes no request and yields GuestWifiNetworkInformationDomainModel
 * results through ContinuousExecuteUseCase, run with the supplied dispatchers.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.GuestWifiNetworkInformationDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetGuestWifiNetworkDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, GuestWifiNetworkInformationDomainModel>(coroutineContextProvider)
