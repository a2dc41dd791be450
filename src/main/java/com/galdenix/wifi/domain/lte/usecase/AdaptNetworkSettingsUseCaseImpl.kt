/*
 * Fulfils the adapt-settings contract by delegating every call to the ElriTia repository, imported
 * here under the alias LteSettingsRepository, and returning its model unchanged.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.AdaptNetworkSettingsDomainModel
import devices3.ElriTiaRepository as LteSettingsRepository

class AdaptNetworkSettingsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val elriTiaRepository: LteSettingsRepository
) : AdaptNetworkSettingsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Unit,
        coroutineScope: CoroutineScope
    ): AdaptNetworkSettingsDomainModel {
        // The Unit params and the scope are ignored, and nothing here catches an exception thrown
        // by the repository, so it leaves this method as is.
        return elriTiaRepository.adaptNetworkSettings()
    }
}
