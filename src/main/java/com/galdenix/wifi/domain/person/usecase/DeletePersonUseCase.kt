/*
 * Abstract background use case contract that takes a person deletion request and yields no result
 * value.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.DeletePersonRequestDomainModel

abstract class DeletePersonUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<DeletePersonRequestDomainModel, Unit>(coroutineContextProvider)
