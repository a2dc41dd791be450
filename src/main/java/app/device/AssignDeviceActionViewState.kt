/*
 * Holds the assign-device UI state: the people a device can be assigned to, an empty list by
 * default.
 */
package app.device

import app.valranor.contract.ViewState
import app.devicedetails.Assignee

data class AssignDeviceActionViewState(
  val deviceOwners: List<Assignee> = emptyList()
) : ViewState
