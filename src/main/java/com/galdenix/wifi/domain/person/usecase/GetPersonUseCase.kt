/*
 * Declares a BackgroundExecuteUseCase that maps a String request to a PersonDomainModel, leaving
 * the lookup to subclasses.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import app.person.model2.PersonDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetPersonUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<String, PersonDomainModel>(coroutineContextProvider)
