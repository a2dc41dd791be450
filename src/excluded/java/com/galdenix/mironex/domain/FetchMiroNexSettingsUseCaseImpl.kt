package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioDeviceState
import settingsrepository.OutsideHomeProtectionDeviceSettingsRepository

class FetchMiroNexSettingsUseCaseImpl(
    private val miroNexDeviceSettingsRepository: OutsideHomeProtectionDeviceSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : FetchMiroNexSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        callback: (JalroLioDeviceState) -> Unit
    ) {
        // Collect suspends until the settings flow completes, so this call lasts as long as the
        // observation, and every emitted state is forwarded in order.
        miroNexDeviceSettingsRepository.observeSettings(request).collect {
            callback(it)
        }
    }
}
