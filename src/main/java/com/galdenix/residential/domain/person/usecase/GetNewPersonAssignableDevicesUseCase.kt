package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import newperson.domain.NewPersonPrimaryAssignableDevicesDomainModel

/**
 * Use case abstraction that resolves the list of assignable devices for the person
 * currently being created, together with that person's name.
 */
abstract class GetNewPersonAssignableDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, NewPersonPrimaryAssignableDevicesDomainModel>(
    coroutineContextProvider = coroutineContextProvider
)
