/*
 * Defines the contract for adding a host address. It is a one-shot background use case that takes
 * a modify request and produces the resulting list of host address models.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import torrenix.HostAddressDomainModel
import torrenix.ModifyHostAddressRequestDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class AddHostAddressUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<ModifyHostAddressRequestDomainModel, List<HostAddressDomainModel>>(coroutineContextProvider)
