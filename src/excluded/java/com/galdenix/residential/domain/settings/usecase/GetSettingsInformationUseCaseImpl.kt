/*
 * Produces settings information on BackgroundExecuteUseCase's background path. The input and
 * executor key are ignored. The result carries only a device count, fetched from the device
 * repository with the NETWORK_ONLY cache policy.
 */
package com.galdenix.residential.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.core.model.CachePolicy
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import settingsmodel.SettingsInformation
import devicerepository.DeviceRepository
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetSettingsInformationUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val deviceRepository: DeviceRepository
) : BackgroundExecuteUseCase(coroutineContextProvider),
    GetSettingsInformationUseCase {

    override suspend fun executeInBackground(
        input: Unit,
        key: UseCaseExecutorKey
    ): SettingsInformation = fetchInformation()

    /**
     * Also callable directly, which skips whatever the background executor wraps around
     * executeInBackground.
     */
    suspend fun fetchInformation(): SettingsInformation {
        // Each call makes a fresh fetchCount request with NETWORK_ONLY. deviceCount is the only
        // field set here.
        return SettingsInformation(
            deviceCount = deviceRepository.fetchCount(cachePolicy = CachePolicy.NETWORK_ONLY)
        )
    }
}
