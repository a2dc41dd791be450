/*
 * Declares the abstract contract for continuously observing the network control home section
 * information, taking no input and passing the dispatchers to ContinuousExecuteUseCase.
 */
package com.galdenix.residential.domain.home.networkcontrol

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import home.domainmodel.NetworkControlHomeSectionInformationDomainModel

abstract class GetNetworkControlHomeSectionInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, NetworkControlHomeSectionInformationDomainModel>(
    coroutineContextProvider
)
