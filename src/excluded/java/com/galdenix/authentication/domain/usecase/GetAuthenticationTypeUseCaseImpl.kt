package com.galdenix.authentication.domain.usecase

import auth.domain2.LegacyAuthState
import app.domain.usecase.DeviceLookup
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetAuthenticationTypeUseCaseImpl(
    private val getAuthenticationTypeRepository: DeviceLookup,
    coroutineContextProvider: CoroutineDispatchers
) : GetAuthenticationTypeUseCase(coroutineContextProvider) {

    /**
     * The request string is handed to the lookup unchanged; no validation is done here.
     */
    override suspend fun execute(
        request: String,
        coroutineScope: CoroutineScope
    ): LegacyAuthState {
        return getAuthenticationTypeRepository.lookup(request)
    }
}
