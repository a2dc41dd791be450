package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import newperson.domain.NewPersonDetailsDomainModel

/**
 * Use case abstraction for retrieving the current new-person creation state
 * including location, security settings, and name.
 */
abstract class GetNewPersonInfoUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, NewPersonDetailsDomainModel>(coroutineContextProvider)
