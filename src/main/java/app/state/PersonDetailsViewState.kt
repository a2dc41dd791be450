/*
 * View state for a person's details screen: a header summary, a timeout update, and flags for
 * which cards show. By default the timeout and freeze cards show, the security-events and
 * device-profile cards are hidden, and assigned devices and AI security are false.
 */
package app.state

import app.valranor.contract.ViewState
import model.DeviceOwnerSummary
import devicestate.TimeoutUpdate

data class PersonDetailsViewState(
    val personDetailsHeader: DeviceOwnerSummary = DeviceOwnerSummary.Empty,
    val personTimeoutUpdate: TimeoutUpdate = TimeoutUpdate.Empty,
    val personHasAssignedDevices: Boolean = false,
    val canDisplayTimeout: Boolean = true,
    val canDisplayFreezeCard: Boolean = true,
    val canDisplaySecurityEventsCard: Boolean = false,
    val canDisplayDeviceProfileCard: Boolean = false,
    val isAiSecurityEnabled: Boolean = false,
) : ViewState
