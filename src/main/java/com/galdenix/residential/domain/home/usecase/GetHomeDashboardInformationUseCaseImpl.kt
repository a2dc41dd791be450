/*
 * Passes each home dashboard capability value emitted by the repository's flow to the caller's
 * callback.
 */
package com.galdenix.residential.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel
import repository.HomeDashboardRepository

class GetHomeDashboardInformationUseCaseImpl constructor(
    private val homeDashboardRepository: HomeDashboardRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetHomeDashboardInformationUseCase(
        coroutineContextProvider = coroutineContextProvider
    ) {

    override suspend fun executeContinuously(
        input: Unit,
        onResult: (HomeDashboardFeatureCapabilityDomainModel) -> Unit
    ) {
        // collect suspends until the flow completes or this coroutine is cancelled, so the method
        // keeps running while updates arrive.
        homeDashboardRepository.information().collect {
            onResult(it)
        }
    }
}
