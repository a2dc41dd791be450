/*
 * Builds the digital security settings state for a device owner, either for the whole household or
 * for one person. Both branches wait for the first non-null current location and read the AI
 * security flag from the person repository. They then pass the location's flex flag and that flag
 * into the state; only the source of the settings differs.
 */
package com.galdenix.wifi.data.person.repository

import app.device.identity.Identity.PersonIdentity
import person.domain.SecuritySettingsState
import personrepository.DeviceOwnerDigitalSecuritySettingsRepository
import personrepository.PersonRepository
import app.device.identity.Identity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import torrenix.TorreNixSettingsRepository

class DeviceOwnerTorreNixSettingsDataRepository(
    private val currentLocationSource: CurrentLocationSource,
    private val personRepository: PersonRepository,
    private val torreNixSettingsRepository: TorreNixSettingsRepository
) : DeviceOwnerDigitalSecuritySettingsRepository {
    override suspend fun deviceOwnerTorreNixSettings(input: PersonIdentity): SecuritySettingsState {
        return when (input) {
            PersonIdentity.Unspecified -> {
                // Suspends until the location source emits a non-null value, so this call does not
                // return while no location is known.
                val currentLocation = currentLocationSource.get().filterNotNull().first()
                val isOnline = personRepository.isAiSecurityEnabled()
                val securitySettings =
                    torreNixSettingsRepository.getTorreNixSettings(Identity.PersonIdentity.Unspecified)
                SecuritySettingsState.HouseholdSecuritySettingsState(
                    currentLocation.isFlexLocation, securitySettings, isOnline
                )
            }
            is PersonIdentity.Person -> {
                val currentLocation = currentLocationSource.get().filterNotNull().first()
                val isOnline = personRepository.isAiSecurityEnabled()
                // Person-specific settings come with the person's access permissions, fetched by
                // id, instead of the household settings used in the other branch.
                val person = personRepository.personWithAccessPermissionAndTorreNixSettings(input.personId)
                SecuritySettingsState.PersonSecuritySettingsState(
                    currentLocation.isFlexLocation, person, isOnline
                )
            }
        }
    }
}
