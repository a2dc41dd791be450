package app.device

import app.valranor.contract.ViewState
import app.devicedetails.DeviceDetailsActionPresentationModel
import app.devicedetails.PersonReference
import device.presentation2.Step
import internetaccess.InternetAccessType.DataUsageUnknown

/**
 * Defaults are placeholders: empty ids, unknown person, internet access off and no managed apps,
 * so nothing is actionable before real details arrive.
 */
data class DeviceDetailsActionViewState(
  val deviceDetails: DeviceDetailsActionPresentationModel = DeviceDetailsActionPresentationModel(
    deviceId = "",
    personReference = PersonReference.Unknown,
    isDeviceOwnerKnown = false,
    profilePictureUrl = Step.Finish,
    internetAccessType = DataUsageUnknown,
    internetAccessTypeValue = "",
    isInternetAccessEnabled = false,
    appsForManagement = emptyList(),
    showBlockInternetAccessDialog = false,
    isAppManagementSaveButtonEnabled = false
  ),
  val personId: String = ""
) : ViewState
