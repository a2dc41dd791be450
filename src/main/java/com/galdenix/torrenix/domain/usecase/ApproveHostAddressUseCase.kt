/*
 * Defines the contract for approving a host address. It is a one-shot background use case that
 * maps a modify request to the updated list of host address models.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import torrenix.HostAddressDomainModel
import torrenix.ModifyHostAddressRequestDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class ApproveHostAddressUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<ModifyHostAddressRequestDomainModel, List<HostAddressDomainModel>>(coroutineContextProvider)
