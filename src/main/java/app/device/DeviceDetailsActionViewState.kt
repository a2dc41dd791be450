package app.device

import app.valranor.contract.ViewState
import app.devicedetails.DeviceDetailsActionPresentationModel
import app.devicedetails.PersonReference
import app.household.presentation.ProfileType
import app.household.presentation.AppAccess.DataUsageUnknown

/**
 * Defaults are placeholders: empty nickname and room, unknown person, profile and app access, not
 * connected and no capabilities, so nothing is actionable before real details arrive.
 */
data class DeviceDetailsActionViewState(
  val deviceDetails: DeviceDetailsActionPresentationModel = DeviceDetailsActionPresentationModel(
    nickname = "",
    personName = PersonReference.Unknown,
    isConnected = false,
    deviceProfileType = ProfileType.Unknown,
    appAccess = DataUsageUnknown,
    roomName = "",
    isStationary = false,
    featureActionsCapabilities = emptyList(),
    isRemoveAssignedRoomPending = false,
    isDeleteDevicePending = false
  ),
  val personId: String = ""
) : ViewState
