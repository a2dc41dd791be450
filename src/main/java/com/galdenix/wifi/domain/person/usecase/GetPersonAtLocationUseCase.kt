/*
 * Abstract continuous use case contract that takes no input and produces PersonCollection results.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import person.domain.PersonCollection

abstract class GetPersonAtLocationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, PersonCollection>(coroutineContextProvider)
