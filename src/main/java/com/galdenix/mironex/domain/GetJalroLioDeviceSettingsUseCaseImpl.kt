/*
 * Pairs a single location check with a live stream of per-device MiroNex state, and wraps each
 * emitted state in a JalroLioDeviceSettingsDomainModel for the callback.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.event.Result2
import locationsetup.LocationSetupRepository
import app.jalrolio.domain.JalroLioDeviceSettingsDomainModel
import repository.OutsideHomeProtectionSettingsRepository

class GetJalroLioDeviceSettingsUseCaseImpl(
    private val miroNexSettingsRepository: OutsideHomeProtectionSettingsRepository,
    private val locationSetupRepository: LocationSetupRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetJalroLioDeviceSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (JalroLioDeviceSettingsDomainModel) -> Unit
    ) {
        // The location is read once; every device emission is paired with it
        val hasNoLocation = locationSetupRepository.currentLocation().type is Result2.Failure
        // hasNoLocation is true only when the lookup returned Result2.Failure, and a location
        // added after this point appears only on a fresh execution.
        miroNexSettingsRepository.getDevicesMiroNexState().collect {
            callback(JalroLioDeviceSettingsDomainModel(hasNoLocation, it))
        }
    }
}
