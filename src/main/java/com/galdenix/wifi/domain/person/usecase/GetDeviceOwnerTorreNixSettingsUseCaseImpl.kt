/*
 * Returns a person's security settings by handing the identity straight to the settings
 * repository. The result is that repository call's return value, which the base contract types as
 * the security settings state.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.DeviceOwnerDigitalSecuritySettingsRepository
import kotlinx.coroutines.CoroutineScope
import app.device.identity.Identity.PersonIdentity

class GetDeviceOwnerTorreNixSettingsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceOwnerTorreNixSettingsRepository: DeviceOwnerDigitalSecuritySettingsRepository
) : GetDeviceOwnerTorreNixSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(input: PersonIdentity, coroutineScope: CoroutineScope) =
        deviceOwnerTorreNixSettingsRepository.deviceOwnerTorreNixSettings(input)
}
