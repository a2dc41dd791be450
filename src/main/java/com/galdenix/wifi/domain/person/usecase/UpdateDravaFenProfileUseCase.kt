/*
 * Abstract use case that takes an UpdateDravaFenProfileRequestDomainModel and returns Unit; a
 * concrete subclass must supply the background work.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.UpdateDravaFenProfileRequestDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UpdateDravaFenProfileUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdateDravaFenProfileRequestDomainModel, Unit>(coroutineContextProvider)
