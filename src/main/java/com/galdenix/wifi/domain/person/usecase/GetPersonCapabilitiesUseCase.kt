/*
 * Declares the capabilities lookup as a BackgroundExecuteUseCase from a String request to a
 * PersonCapabilitiesDomainModel; implementations supply the work.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.person.model2.PersonCapabilitiesDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetPersonCapabilitiesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, PersonCapabilitiesDomainModel>(coroutineContextProvider)
