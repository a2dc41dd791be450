package fj0

import app.valranor.contract.ViewState
import device.profile.DeviceProfilePresentationModel
import person.domain.Outcome

/**
 * The uninvited person's profile step (its view model, state update and screen). The invite is
 * valid once a profile and an app access are picked, as in the new person's invite; nothing sets a
 * title or a busy state, so the title stays empty and the action enabled.
 */
data class DeviceProfileViewState(
    val isDeviceProfileSelected: Boolean = false,
    val isAppAccessPermissionSelected: Boolean = false,
    val deviceProfile: DeviceProfilePresentationModel? = null,
    val accessType: Outcome? = null,
    val isAiSecurityEnabled: Boolean = false,
    val title: String = "",
    val isEnabled: Boolean = true,
) : ViewState {
    val isValid: Boolean get() = isDeviceProfileSelected && isAppAccessPermissionSelected
}
