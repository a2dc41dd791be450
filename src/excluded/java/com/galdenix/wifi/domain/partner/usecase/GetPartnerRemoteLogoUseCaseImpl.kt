/*
 * Fetches the partner's remote logo string from the branding repository as a background use case
 * with Unit input, keeping no state beyond the repository reference.
 */
package com.galdenix.wifi.domain.partner.usecase

import by0.PartnerBrandingRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * The context provider goes only to the BackgroundExecuteUseCase constructor and is not kept as a
 * field here.
 */
class GetPartnerRemoteLogoUseCaseImpl(
    private val partnerBrandingRepository: PartnerBrandingRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), GetPartnerRemoteLogoUseCase {

    /**
     * Returns whatever the branding repository gives; any repository exception passes through to
     * the caller unchanged.
     */
    override suspend fun executeInBackground(
        input: Unit,
        executorKey: UseCaseExecutorKey,
    ): String {
        return partnerBrandingRepository.getRemoteLogo()
    }
}
