/*
 * Loads a network zone's timeout settings into a view state of selectable devices and employees,
 * keeps employee and device selections consistent as the user toggles them, and saves the chosen
 * settings. onInitialize runs the get use case through the executor, and its result goes to
 * updateTimeoutSettingsViewState, which maps it to presentation lists and derives the summary
 * flags. Each selection handler rebuilds both lists inside updateState from the last state and
 * then recomputes areAllEmployeesSelected, areAllDevicesSelected and isEmployeesZone from the new
 * lists. onSaveTimeoutSettings maps the lists and interval it is given to a domain model and
 * passes navigateBack as the save's result callback.
 */
package com.galdenix.wifi.presentation.timeout.location

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCase
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import app.group.filter.withSharedFlag
import devicelist.withFlag
import app.logging.legacy.LegacyLogger
import kotlinx.coroutines.CoroutineScope
import networkaccess.mapping.NetworkAccessModeMapper as NetworkAccessIdPresentationToDomainMapper
import app.timeout.TimeoutSettingsDetailsDomainModel
import presentation.selector.TimeoutDomainMapper
import presentation.selector.TimeoutToSelectorsMapper
import presentation.DeviceSelectorPresentationModel
import presentation.PersonSelectorPresentationModel
import app.timeout4.TimeOutSettingsViewState

class TimeOutSettingsViewModel(
    errorLogger: LegacyLogger,
    private val getTimeoutSettingsUseCase: GetTimeoutSettingsUseCase,
    private val setZoneTimeoutSettingsUseCase: SetZoneTimeoutSettingsUseCase,
    private val timeoutSettingsDomainToPresentationMapper: TimeoutToSelectorsMapper,
    private val timeoutSettingsPresentationToDomainMapper: TimeoutDomainMapper,
    private val networkAccessIdPresentationToDomainMapper: NetworkAccessIdPresentationToDomainMapper,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor
) : BaseViewModel<TimeOutSettingsViewState, ErrorState>(useCaseExecutorProvider, errorLogger) {
    fun onInitialize(
        networkAccessId: NetworkAccessIdPresentationModel
    ) {
        // The presentation id is mapped to its domain form before the call, and the loaded
        // settings reach updateTimeoutSettingsViewState as the third, positional callback
        // argument.
        useCaseExecutor.execute(
            useCase = getTimeoutSettingsUseCase,
            value = networkAccessIdPresentationToDomainMapper.toDomain(networkAccessId),
            ::updateTimeoutSettingsViewState
        )
    }

    fun onDeviceSelected(
        deviceMacAddress: String,
        isSelected: Boolean,
        timeIntervalMinutes: Int
    ) {
        // The interval is written into the state on every selection change, so the value the
        // caller currently shows is kept together with the new selection.
        updateState { lastState ->
            val newDevices = lastState.devices.map {
                if (it.macAddress == deviceMacAddress) it.withSelected(isSelected) else it
            }
            // Only employees that own this MAC address are re-evaluated; every other employee
            // keeps its current flag.
            val newEmployees = lastState.employees.map { currentEmployee ->
                if (currentEmployee.deviceMacAddresses.contains(deviceMacAddress)) {
                    // An employee counts as selected only when none of their devices is left unselected.
                    val unselectedDeviceCount = newDevices.count {
                        currentEmployee.deviceMacAddresses.contains(it.macAddress) && !it.isSelected
                    }
                    // Example: an employee owns devices A and B and B is unselected; selecting A
                    // gives an unselected count of 1, so the employee stays unselected, while
                    // deselecting any owned device always deselects the employee.
                    val isEmployeeSelected = isSelected && unselectedDeviceCount == 0
                    currentEmployee.withSelected(isEmployeeSelected)
                } else {
                    currentEmployee
                }
            }
            // all() on an empty list is true, so a zone without employees reports
            // areAllEmployeesSelected as true while isEmployeesZone is false.
            lastState.copy(
                timeIntervalMinutes = timeIntervalMinutes,
                employees = newEmployees,
                devices = newDevices,
                areAllEmployeesSelected = newEmployees.all { it.isSelected },
                areAllDevicesSelected = newDevices.all { it.isSelected },
                isEmployeesZone = newEmployees.isNotEmpty()
            )
        }
    }

    fun onEmployeeSelected(
        employeeId: String,
        isSelected: Boolean,
        timeIntervalMinutes: Int
    ) {
        updateState { lastState ->
            val selectedEmployee = lastState.employees.first { it.employeeId == employeeId }
            val relatedDeviceMacAddresses = selectedEmployee.deviceMacAddresses
            val newEmployees = lastState.employees.map {
                if (it.employeeId == employeeId) it.withSelected(isSelected) else it
            }
            // Devices are changed through this employee's MAC addresses only; other employees who
            // share those devices are not re-evaluated here.
            val newDevices = lastState.devices.withSharedFlag(relatedDeviceMacAddresses, isSelected)
            lastState.copy(
                timeIntervalMinutes = timeIntervalMinutes,
                employees = newEmployees,
                devices = newDevices,
                areAllEmployeesSelected = newEmployees.all { it.isSelected },
                areAllDevicesSelected = newDevices.all { it.isSelected },
                isEmployeesZone = newEmployees.isNotEmpty()
            )
        }
    }

    /**
     * Saves exactly the lists and interval passed in, not the current view state, so the caller
     * has to pass the state's current values for the edits to be stored.
     */
    fun onSaveTimeoutSettings(
        networkZone: NetworkAccessIdPresentationModel,
        devices: List<DeviceSelectorPresentationModel>,
        employees: List<PersonSelectorPresentationModel>,
        timeIntervalMinutes: Int
    ) {
        // navigateBack is given as the result callback, so the screen leaves only when the
        // executor invokes that callback.
        useCaseExecutor.execute(
            useCase = setZoneTimeoutSettingsUseCase,
            value = timeoutSettingsPresentationToDomainMapper.toDomain(
                TimeoutDomainMapper.MapperInput(
                    networkZone = networkAccessIdPresentationToDomainMapper.toDomain(networkZone),
                    devices = devices,
                    employees = employees,
                    duration = timeIntervalMinutes
                )
            ),
            { navigateBack() }
        )
    }

    fun onToggleAllEmployees(
        isSelected: Boolean,
        timeIntervalMinutes: Int
    ) {
        // MAC addresses are collected from every employee into a set, so a device owned by two
        // employees appears once.
        updateState { lastState ->
            val relatedDeviceMacAddresses = lastState.employees
                .flatMap { it.deviceMacAddresses }
                .toSet()
            val newEmployees = lastState.employees.withFlag(isSelected)
            val newDevices = lastState.devices.withSharedFlag(relatedDeviceMacAddresses, isSelected)
            // The employee flag comes straight from isSelected, but the device flag is recomputed
            // from newDevices because the toggle only passes the employees' MAC addresses.
            lastState.copy(
                timeIntervalMinutes = timeIntervalMinutes,
                employees = newEmployees,
                devices = newDevices,
                areAllEmployeesSelected = isSelected,
                areAllDevicesSelected = newDevices.all { it.isSelected },
                isEmployeesZone = newEmployees.isNotEmpty()
            )
        }
    }

    fun onToggleAllDevices(
        isSelected: Boolean,
        timeIntervalMinutes: Int
    ) {
        updateState { lastState ->
            val newEmployees = lastState.employees.withFlag(isSelected)
            val newDevices = lastState.devices.map { it.withSelected(isSelected) }
            lastState.copy(
                timeIntervalMinutes = timeIntervalMinutes,
                employees = newEmployees,
                devices = newDevices,
                areAllEmployeesSelected = isSelected,
                areAllDevicesSelected = isSelected,
                isEmployeesZone = newEmployees.isNotEmpty()
            )
        }
    }

    /**
     * The loaded lists replace the current ones entirely rather than being merged, and both
     * loading flags are cleared in the same update.
     */
    private fun updateTimeoutSettingsViewState(timeoutSettings: TimeoutSettingsDetailsDomainModel) {
        val presentation = timeoutSettingsDomainToPresentationMapper.toPresentation(timeoutSettings)
        updateState { lastState ->
            val timeIntervalMinutes = presentation.timeIntervalMinutes
            val employees = presentation.employees
            val devices = presentation.devices
            // Like the handlers, an empty device list makes areAllDevicesSelected true, and
            // isEmployeesZone is true only when at least one employee was loaded.
            val isEmployeesZone = employees.isNotEmpty()
            val areAllEmployeesSelected = employees.all { it.isSelected }
            val areAllDevicesSelected = devices.all { it.isSelected }
            lastState.copy(
                timeIntervalMinutes = timeIntervalMinutes,
                employees = employees,
                devices = devices,
                isLoadingEmployees = false,
                isLoadingDevices = false,
                areAllEmployeesSelected = areAllEmployeesSelected,
                areAllDevicesSelected = areAllDevicesSelected,
                isEmployeesZone = isEmployeesZone,
            )
        }
    }

    /**
     * The starting state before loading finishes uses the view state's default values for the
     * lists, the flags and the interval.
     */
    override fun initialState(): TimeOutSettingsViewState = TimeOutSettingsViewState()
}
