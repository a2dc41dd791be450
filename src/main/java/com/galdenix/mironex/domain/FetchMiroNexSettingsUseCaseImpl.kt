/*
 * Streams device state for one request key by collecting the device-settings repository's flow and
 * handing each emitted JalroLioDeviceState to the caller's callback, in emission order.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioDeviceState
import outsidehomerepository.MiroNexDeviceSettingsRepository as OutsideHomeProtectionDeviceSettingsRepository

class FetchMiroNexSettingsUseCaseImpl(
    private val miroNexDeviceSettingsRepository: OutsideHomeProtectionDeviceSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : FetchMiroNexSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: String,
        callback: (JalroLioDeviceState) -> Unit
    ) {
        // The String request is passed straight through, and collect suspends until the flow ends
        // or the coroutine is cancelled.
        miroNexDeviceSettingsRepository.getMiroNexDeviceSettings(request).collect {
            callback(it)
        }
    }
}
