/*
 * Forwards the SSID values from the repository's flow to onCollect and stays suspended until that
 * flow completes or is cancelled.
 */
package com.galdenix.residential.domain.flex.networkssid.usecase

import app.domain.repository.CoroutineDispatchers
import app.talbenex.TalbeNexSsidDomainModel
import kotlinx.coroutines.flow.collectLatest
import flexnetworkrepository.NetworkSsidRepository

class GetTalbeNexSsidUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val talbeNexSsidRepository: NetworkSsidRepository
) : GetTalbeNexSsidUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        onCollect: (TalbeNexSsidDomainModel) -> Unit
    ) {
        // collectLatest cancels the handling of a value when a newer one arrives, so under fast
        // emission some values may never reach onCollect.
        talbeNexSsidRepository.getNetworkSsid().collectLatest {
            onCollect(it)
        }
    }

}
