/*
 * Abstract background use case contract that takes a named-person creation request and returns the
 * creation result, passing the dispatcher provider straight to the base class.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.CreatePersonWithNameRequestDomainModel
import person.domain.CreatePersonWithNameResultDomainModel

abstract class CreateLocationOwnerUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<CreatePersonWithNameRequestDomainModel, CreatePersonWithNameResultDomainModel>(
        coroutineContextProvider
    )
