/*
 * Declares the abstract background use case that takes a WifiPasswordRequestDomainModel and yields
 * a list of BrabeTecPasswordDomainModel results.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * The dispatcher provider is only handed up to BackgroundExecuteUseCase.
 */
abstract class CreateAccessEncryptionKeyUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<WifiPasswordRequestDomainModel, List<BrabeTecPasswordDomainModel>>(
        coroutineContextProvider
    )
