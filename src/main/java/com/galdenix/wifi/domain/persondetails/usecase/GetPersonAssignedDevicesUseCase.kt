/*
 * Abstract background use case that takes a combined person and network access id model and
 * returns a PersonAssignedDevicesDomainModel.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.domain.PersonAndNetworkAccessIdDomainModel
import app.device.domain.PersonAssignedDevicesDomainModel

abstract class GetPersonAssignedDevicesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<PersonAndNetworkAccessIdDomainModel, PersonAssignedDevicesDomainModel>(
        coroutineContextProvider = coroutineContextProvider
    )
