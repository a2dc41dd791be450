/*
 * Supplies the supported-modems link by delegating straight to
 * SupportedModemsLinkRepository.get(); the dispatchers are only handed on to the base class.
 */
package com.galdenix.onboarding.domain.supportedmodem.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import supportedmodems.SupportedModemsLinkRepository

class GetSupportedModemsLinkUseCaseImpl(
    private val supportedModemsLinkRepository: SupportedModemsLinkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSupportedModemsLinkUseCase(coroutineContextProvider) {

    /**
     * The Unit request and the scope go unused, and the String result comes directly from the
     * repository.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) = supportedModemsLinkRepository.get()
}
