/*
 * State reducer that seeds the device-profile screen from a loaded person: it marks a profile as
 * selected, maps the person to a presentation device profile with the view model's mapper, and
 * copies the access type and AI-security flag.
 */
package com.galdenix.residential.presentation.inviteperson.viewmodel

import person.domain.PersonWithAccessPermissionAndSecurityPolicyDomainModel
import fj0.DeviceProfileViewState

internal class UpdateDigitalSettingsStateUpdate(
    private val viewModel: UninvitedDravaFenProfileViewModel,
    private val person: PersonWithAccessPermissionAndSecurityPolicyDomainModel,
) : (DeviceProfileViewState) -> DeviceProfileViewState {
    override fun invoke(
        lastState: DeviceProfileViewState
    ): DeviceProfileViewState {
        return lastState.copy(
            isDeviceProfileSelected = true,
            deviceProfile = viewModel.deviceProfileDomainToPresentationMapper.toPresentation(
                input = person
            ),
            accessType = person.person.accessType,
            isAiSecurityEnabled = person.isAiSecurityEnabled
        )
    }
}
