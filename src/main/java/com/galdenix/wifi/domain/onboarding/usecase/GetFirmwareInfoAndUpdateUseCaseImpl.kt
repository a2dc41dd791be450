package com.galdenix.wifi.domain.onboarding.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import firmwarerepository.FirmwareRepository
import app.onboarding.domain.FirmwareInfoDomainModel

class GetFirmwareInfoAndUpdateUseCaseImpl(
    private val firmwareRepository: FirmwareRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetFirmwareInfoAndUpdateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * Each poll reads the firmware info, starting an update when one is recommended, and returns it.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): FirmwareInfoDomainModel {
        return firmwareRepository.firmwareInfoAndUpdateIfNeeded()
    }
}
