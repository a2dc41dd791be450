/*
 * Fulfils the partner logo use case by asking the branding repository for its logo.
 */
package com.galdenix.widgets.domain.partner.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import partnerbranding.PartnerBrandingRepository as PartnerBrandingLogoRepository

class GetPartnerRemoteLogoUseCaseImpl(
    private val partnerBrandingLogoRepository: PartnerBrandingLogoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPartnerRemoteLogoUseCase(coroutineContextProvider) {

    /**
     * Both the Unit request and the scope go unused; the result is whatever getBrandingLogo
     * returns.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) =  partnerBrandingLogoRepository.getBrandingLogo()
}
