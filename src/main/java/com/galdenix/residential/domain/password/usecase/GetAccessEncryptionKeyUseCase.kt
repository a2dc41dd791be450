/*
 * Declares the abstract lookup use case that takes a PasswordInformationRequest and yields a
 * single BrabeTecPasswordDetailsDomainModel.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import passwordinformation.PasswordInformationRequest

/**
 * Only the base class receives the dispatcher provider.
 */
abstract class GetAccessEncryptionKeyUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<PasswordInformationRequest, BrabeTecPasswordDetailsDomainModel>(
        coroutineContextProvider
    )
