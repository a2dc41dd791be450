/*
 * Applies a privacy mode by handing it to the Wi-Fi network repository. executeInBackground
 * ignores its scope key and forwards to updatePrivacyMode. That method is public, so it can be
 * called without the base class.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import py0.PrivacyMode
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import ty0.WifiNetworkRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class UpdatePrivacyModeUseCaseImpl(
    private val wifiNetworkRepository: WifiNetworkRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), UpdatePrivacyModeUseCase {

    override suspend fun executeInBackground(input: PrivacyMode, executorKey: UseCaseExecutorKey) {
        updatePrivacyMode(input)
    }

    /**
     * Repository failures are not caught here and reach the caller.
     */
    suspend fun updatePrivacyMode(privacyMode: PrivacyMode) {
        wifiNetworkRepository.updatePrivacyMode(privacyMode)
    }
}
