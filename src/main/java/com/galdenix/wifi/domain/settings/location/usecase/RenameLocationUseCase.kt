/*
 * Declares the abstract use case for renaming a location: a BackgroundExecuteUseCase that takes a
 * RenameLocationRequestDomainModel and returns Unit.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import wifi.network.RenameLocationRequestDomainModel

/**
 * The constructor only passes the dispatchers provider through to the base class.
 */
abstract class RenameLocationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<RenameLocationRequestDomainModel, Unit>(coroutineContextProvider)
