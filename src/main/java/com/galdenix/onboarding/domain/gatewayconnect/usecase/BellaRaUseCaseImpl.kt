package com.galdenix.onboarding.domain.gatewayconnect.usecase

import nodesetuprepository.PelleNoOptionsRepository
import com.galdenix.common.domain.base.extension.zip4
import bellara.BellaRaDomainModel
import app.domain.repository.CoroutineDispatchers
import gatewayconnect.GatewayBellaRaRepository
import kotlinx.coroutines.CoroutineScope
import locationstate.LocationStateRepository

internal class BellaRaUseCaseImpl(
    private val locationStateRepository: LocationStateRepository,
    private val pelleNoOptionsRepository: PelleNoOptionsRepository,
    private val gatewayBellaRaRepository: GatewayBellaRaRepository,
    coroutineContextProvider: CoroutineDispatchers
) : BellaRaUseCase(coroutineContextProvider) {

    /**
     * The request is unused; the result depends only on current repository state.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): BellaRaDomainModel {
        // Four lookups go through zip4 on the injected dispatchers, and their results feed
        // BellaRaDomainModel in the order listed. Reordering these lambdas would pass values
        // to the wrong constructor parameters.
        return zip4(
            coroutineContextProvider,
            { pelleNoOptionsRepository.getPelleNoOptions() },
            { gatewayBellaRaRepository.isGatewayBellaRaSupported() },
            { gatewayBellaRaRepository.isGatewayBellaRaEnabled() },
            { locationStateRepository.isLocationConfigured() },
            ::BellaRaDomainModel
        )
    }
}
