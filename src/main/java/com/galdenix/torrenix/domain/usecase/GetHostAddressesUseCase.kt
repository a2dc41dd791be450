/*
 * Declares the abstract single-result use case that turns a host addresses request into a list of
 * host address models, run on the supplied dispatchers.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import torrenix.HostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel

abstract class GetHostAddressesUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<HostAddressesRequestDomainModel, List<HostAddressDomainModel>>(coroutineContextProvider)
