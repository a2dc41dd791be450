package com.galdenix.wifi.data.person.repository

import person.domain.PersonSelection
import person.domain.SecuritySettingsState
import persondata.NodeQueryUseCase
import persondata.PersonRepository
import app.device.identity.Identity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import o71.TorreNixSettingsRepository

class DeviceOwnerTorreNixSettingsDataRepository(
    private val currentLocationSource: CurrentLocationSource,
    private val personRepository: PersonRepository,
    private val torreNixSettingsRepository: TorreNixSettingsRepository
) : NodeQueryUseCase {
    /**
     * Both branches read the flex-location flag and online status the same way. No selection loads
     * household settings; a selected person loads that person's record instead.
     */
    override suspend fun deviceOwnerTorreNixSettings(input: PersonSelection): SecuritySettingsState {
        return when (input) {
            is PersonSelection.NoSelection -> {
                // Suspends until the location source emits a non-null location; if none ever
                // arrives, this call never returns.
                val currentLocation = currentLocationSource.observe().filterNotNull().first()
                val isOnline = personRepository.isOnline()
                val securitySettings =
                    torreNixSettingsRepository.getTorreNixSettings(Identity.Household.Unspecified)
                SecuritySettingsState.HouseholdSecuritySettingsState(
                    currentLocation.isFlexLocation, securitySettings, isOnline
                )
            }
            is PersonSelection.SelectedPerson -> {
                val currentLocation = currentLocationSource.observe().filterNotNull().first()
                val isOnline = personRepository.isOnline()
                val person = personRepository.getPerson(input.personId)
                SecuritySettingsState.PersonSecuritySettingsState(
                    currentLocation.isFlexLocation, person, isOnline
                )
            }
        }
    }
}
