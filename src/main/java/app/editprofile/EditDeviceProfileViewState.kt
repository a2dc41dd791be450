/*
 * Immutable state for the device profile edit screen. Its defaults describe a screen still
 * loading: no profile yet, an empty name, controls enabled, saving allowed and AI security off.
 */
package app.editprofile

import app.valranor.contract.ViewState
import device.profile.DeviceProfilePresentationModel

data class EditDeviceProfileViewState(
    val deviceProfile: DeviceProfilePresentationModel? = null,
    val personName: String = "",
    val isProfileCardDisabled: Boolean = false,
    val isTorreNixSettingsDisabled: Boolean = false,
    val isSaveActionAllowed: Boolean = true,
    val isDataLoading: Boolean = true,
    val isAiSecurityEnabled: Boolean = false,
) : ViewState
