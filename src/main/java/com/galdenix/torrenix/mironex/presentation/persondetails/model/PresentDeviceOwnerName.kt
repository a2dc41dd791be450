/*
 * Maps loaded device details to a new person details settings state that holds the owner's name.
 * The name is the assigned person's name, or UNASSIGNED_PERSON_NAME when no person is assigned.
 */
package com.galdenix.torrenix.mironex.presentation.persondetails.model

import app.device.details.DeviceDetails as DeviceDetailsDomainModel
import app.device.details.PersonAssignmentState
import app.settings.state2.PersonDetailsTorreNixSettingsViewState

internal class PresentDeviceOwnerName(
    private val deviceDetails: DeviceDetailsDomainModel,
) : (PersonDetailsTorreNixSettingsViewState) -> PersonDetailsTorreNixSettingsViewState {

    override fun invoke(lastState: PersonDetailsTorreNixSettingsViewState): PersonDetailsTorreNixSettingsViewState {
        val deviceOwnerName = when (val personAssignmentState = deviceDetails.personAssignmentState) {
            is PersonAssignmentState.PersonUnassigned -> UNASSIGNED_PERSON_NAME
            is PersonAssignmentState.Assigned -> personAssignmentState.personName
        }
        // Builds a fresh state instead of copying lastState, so any other field takes its
        // constructor default rather than its last value.
        return PersonDetailsTorreNixSettingsViewState(
            deviceOwnerName = deviceOwnerName,
        )
    }

    companion object {
        private const val UNASSIGNED_PERSON_NAME = ""
    }
}
