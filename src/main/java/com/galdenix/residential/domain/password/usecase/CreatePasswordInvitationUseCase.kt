/*
 * Declares an abstract background use case whose request is a plain Int and whose result is one
 * PasswordInvitationDomainModel.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.PasswordInvitationDomainModel

abstract class CreatePasswordInvitationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Int, PasswordInvitationDomainModel>(coroutineContextProvider)
