/*
 * Declares the contract for removing a host address: it takes a
 * ModifyHostAddressRequestDomainModel and yields a list of HostAddressDomainModel.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import torrenix.HostAddressDomainModel
import torrenix.ModifyHostAddressRequestDomainModel

abstract class RemoveHostAddressUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyHostAddressRequestDomainModel, List<HostAddressDomainModel>>(
    coroutineContextProvider
)
