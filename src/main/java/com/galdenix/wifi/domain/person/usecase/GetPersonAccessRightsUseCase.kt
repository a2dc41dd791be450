/*
 * Abstract background use case contract that takes a person string and returns their access
 * rights, imported under the alias PersonAccessRights.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.PersonAccessRightsDomainModel as PersonAccessRights

abstract class GetPersonAccessRightsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<String, PersonAccessRights>(coroutineContextProvider)
