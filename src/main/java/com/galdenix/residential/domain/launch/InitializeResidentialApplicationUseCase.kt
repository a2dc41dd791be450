/*
 * Declares a background use case contract that takes no input and returns
 * ApplicationStartupStateDomainModel, which is imported under the alias ApplicationStartupState.
 */
package com.galdenix.residential.domain.launch

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.startup.state.ApplicationStartupStateDomainModel as ApplicationStartupState

abstract class InitializeResidentialApplicationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, ApplicationStartupState>(
    coroutineContextProvider
)
