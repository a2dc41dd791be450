/*
 * Declares the background use case contract for enabling a schedule freeze: it takes an
 * EnableSyraVoRequestDomainModel and yields no result.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.EnableSyraVoRequestDomainModel

abstract class EnableLocationSyraVoUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<EnableSyraVoRequestDomainModel, Unit>(coroutineContextProvider)
