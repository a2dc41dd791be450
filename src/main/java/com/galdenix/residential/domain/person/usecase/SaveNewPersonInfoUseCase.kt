/*
 * Declares the base type for saving new-person info: a BackgroundExecuteUseCase that takes a
 * NewPersonInfoRequestDomainModel and yields a Boolean.
 */
package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import newperson.domain.NewPersonInfoRequestDomainModel

abstract class SaveNewPersonInfoUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<NewPersonInfoRequestDomainModel, Boolean>(coroutineContextProvider)
