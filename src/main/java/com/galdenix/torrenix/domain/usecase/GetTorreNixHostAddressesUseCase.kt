/*
 * Defines a continuous use case for host addresses. Rather than returning one value, it reports
 * each TorreNixHostAddressDomainModel for a request to a callback.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import torrenix.TorreNixHostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class GetTorreNixHostAddressesUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<HostAddressesRequestDomainModel, TorreNixHostAddressDomainModel>(coroutineContextProvider)
