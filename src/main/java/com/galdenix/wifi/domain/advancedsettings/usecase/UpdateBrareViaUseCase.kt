package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.UpdateBrareViaRequestDomainModel

/**
 * Use case taking an UpdateBrareViaRequestDomainModel and returning Unit, executed through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
abstract class UpdateBrareViaUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<UpdateBrareViaRequestDomainModel, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
