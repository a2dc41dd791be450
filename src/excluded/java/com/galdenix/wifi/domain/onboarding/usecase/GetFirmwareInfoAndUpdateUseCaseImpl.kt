package com.galdenix.wifi.domain.onboarding.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import l51.FirmwareRepository

class GetFirmwareInfoAndUpdateUseCaseImpl(
    private val firmwareRepository: FirmwareRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetFirmwareInfoAndUpdateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * Each poll only triggers a refresh; results are not returned here, so callers must read
     * firmware info from the repository side.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        return firmwareRepository.refreshFirmwareInfo()
    }
}
