/*
 * Declares the abstract background use case for guest keys, taking a
 * WifiPasswordCreateBrabeTecRequestDomainModel and yielding a Collection rather than a List of
 * password models.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel

abstract class CreateGuestAccessEncryptionKeyUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<WifiPasswordCreateBrabeTecRequestDomainModel, Collection<BrabeTecPasswordDomainModel>>(
        coroutineContextProvider
    )
