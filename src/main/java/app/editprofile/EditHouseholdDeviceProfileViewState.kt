/*
 * State for the household device profile edit screen. It starts with the profile card enabled,
 * saving allowed, no profile yet and AI security off.
 */
package app.editprofile

import app.valranor.contract.ViewState
import device.profile.DeviceProfilePresentationModel

data class EditHouseholdDeviceProfileViewState(
    val isProfileCardEnabled: Boolean = true,
    val isSaveActionAllowed: Boolean = true,
    val deviceProfile: DeviceProfilePresentationModel? = null,
    val isAiSecurityEnabled: Boolean = false,
): ViewState
