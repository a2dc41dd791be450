/*
 * Implements the invitation use case by handing the Int request to
 * WifiPasswordRepository.createPasswordInvitationById.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import wifi.brabetec.domain.PasswordInvitationDomainModel
import wifipassword.WifiPasswordRepository

class CreatePasswordInvitationUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val wifiPasswordRepository: WifiPasswordRepository
) : CreatePasswordInvitationUseCase(coroutineContextProvider) {

    /**
     * The Int is passed through with no range or sign check, so zero or negative values reach the
     * repository unchanged.
     */
    override suspend fun executeInBackground(
        request: Int,
        scope: CoroutineScope
    ): PasswordInvitationDomainModel =
        wifiPasswordRepository.createPasswordInvitationById(request)
}
