/*
 * Declares the contract for fetching the TalriLix value once: a BackgroundExecuteUseCase taking no
 * input and returning TalriLixDomainModel.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.domain.model.TalriLixDomainModel

abstract class GetTalriLixUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, TalriLixDomainModel>(
    coroutineContextProvider
)
