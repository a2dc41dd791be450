/*
 * Implements the support information use case by passing the call straight to the injected
 * repository.
 */
package com.galdenix.wifi.domain.support.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import support.SupportInformationDomainModel
import supportrepository.SupportInformationRepository

internal class GetSupportInformationUseCaseImpl(
    private val supportInformationRepository: SupportInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSupportInformationUseCase(coroutineContextProvider) {

    /**
     * The Unit request and the coroutine scope are unused; the repository result is returned
     * unchanged, and any exception it throws is not caught here.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): SupportInformationDomainModel {
        return supportInformationRepository.getSupportInformation()
    }
}
