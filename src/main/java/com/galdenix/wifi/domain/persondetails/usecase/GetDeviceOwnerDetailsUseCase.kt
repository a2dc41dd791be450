/*
 * Abstract continuous use case that takes a person identity and produces OwnerDeviceStatus values,
 * passing the dispatchers straight to its base class.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import app.device.domain.OwnerDeviceStatus

abstract class GetDeviceOwnerDetailsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Identity.PersonIdentity, OwnerDeviceStatus>(
        coroutineContextProvider = coroutineContextProvider
    )
