package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.PersonInfo

/**
 * Use case abstraction for continuously observing person info updates.
 */
abstract class GetPersonInfoUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, PersonInfo>(coroutineContextProvider)
