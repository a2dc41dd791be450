/*
 * Describes the time-out settings state: interval, employee and device selector lists, their
 * loading and select-all flags, and a zone flag.
 */
package app.timeout4

import app.valranor.contract.ViewState
import presentation.DeviceSelectorPresentationModel
import presentation.PersonSelectorPresentationModel

data class TimeOutSettingsViewState(
    val timeIntervalMinutes: Int = 10,
    val employees: List<PersonSelectorPresentationModel> = emptyList(),
    val devices: List<DeviceSelectorPresentationModel> = emptyList(),
    val isLoadingEmployees: Boolean = true,
    val isLoadingDevices: Boolean = true,
    val areAllEmployeesSelected: Boolean = false,
    val areAllDevicesSelected: Boolean = false,
    val isEmployeesZone: Boolean = false
) : ViewState
