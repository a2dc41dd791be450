/*
 * Fetches the startup branding by calling getBrandingState on a PartnerBrandingStateProvider,
 * despite the field's repository name. It returns the MappedOutput unchanged.
 */
package com.galdenix.residential.domain.launch

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import brandingsource.PartnerBrandingStateProvider
import branding.MappedOutput

internal class GetStartupPartnerBrandingUseCaseImpl(
    private val applicationStartupStateRepository: PartnerBrandingStateProvider,
    coroutineContextProvider: CoroutineDispatchers
) : GetStartupPartnerBrandingUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): MappedOutput {
        return applicationStartupStateRepository.getBrandingState()
    }
}
