/*
 * Fetches SolleRel events with one call to SolleRelRepository.getSolleRelEvents. The
 * LoginRequestApiModel alias still refers to SolleRelPeriodDomainModel, so the parameter is the
 * period model whatever the alias suggests.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelPeriodDomainModel as LoginRequestApiModel
import app.sollerel.domain.SolleRelEventsDomainModel
import kotlinx.coroutines.CoroutineScope
import outagerepository.SolleRelRepository

/**
 * Passes the login request straight to SolleRelRepository and returns its collection of
 * outage events unchanged.
 */
class GetSolleRelEventsUseCaseImpl(
    private val solleRelRepository: SolleRelRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSolleRelEventsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: LoginRequestApiModel,
        coroutineScope: CoroutineScope
    ) : Collection<SolleRelEventsDomainModel> {
        // The result type is a Collection, so this signature promises neither ordering nor
        // uniqueness of the events.
        return solleRelRepository.getSolleRelEvents(request)
    }

}
