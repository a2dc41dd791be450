/*
 * Holds what a device details screen uses for its actions: nickname, owner name, connection,
 * profile, app access, room, stationarity, supported modes and flags for pending room removal or
 * deletion.
 */
package app.devicedetails

import app.household.presentation.AppAccess
import app.household.presentation.ProfileType as DeviceProfileType
import device.presentation2.Mode

data class DeviceDetailsActionPresentationModel(
    val nickname: String,
    val personName: PersonReference,
    val isConnected: Boolean,
    val deviceProfileType: DeviceProfileType,
    val appAccess: AppAccess,
    val roomName: String,
    val isStationary: Boolean,
    val featureActionsCapabilities: Collection<Mode>,
    val isRemoveAssignedRoomPending: Boolean,
    val isDeleteDevicePending: Boolean
)
