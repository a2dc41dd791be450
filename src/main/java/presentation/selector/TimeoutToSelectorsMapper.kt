/*
 * Turns timeout-settings details into the timeout settings presentation model: employees and
 * devices become selector rows, each list sorted by case-insensitive name, and the duration passes
 * through in minutes.
 */
package presentation.selector

import app.mapping4.PresentationMapper
import app.timeout.TimeoutSettingsDetailsDomainModel as TimeoutSettingsDetailsModel
import app.timeout.TimeoutSettingsDeviceDomainModel as TimeoutSettingsDeviceModel
import presentation.TimeOutSettingsPresentationModel

class TimeoutToSelectorsMapper(
    private val employeeTimeoutToEmployeeSelectorMapper: EmployeeTimeoutToSelectorMapper,
    private val deviceTimeoutToDeviceSelectorMapper: DeviceDomainToSelectorMapper
) : PresentationMapper<TimeoutSettingsDetailsModel, TimeOutSettingsPresentationModel>() {

    public override fun map(input: TimeoutSettingsDetailsModel): TimeOutSettingsPresentationModel {
        return input.run {
            val employees = this.employees
                .map(employeeTimeoutToEmployeeSelectorMapper::toPresentation)
                .sortedWith(EmployeeNameComparator())
            // A device flagged isThisDevice is removed before mapping, so the current device never
            // appears in the list; sorting comes after conversion because DeviceNameComparator
            // compares presentation rows.
            val devices = this.devices
                .filterNot(TimeoutSettingsDeviceModel::isThisDevice)
                .map(deviceTimeoutToDeviceSelectorMapper::toPresentation)
                .sortedWith(DeviceNameComparator())
            // durationInMinutes passes through unchanged as timeIntervalMinutes, whereas
            // TimeoutDomainMapper converts minutes to milliseconds on the way back.
            TimeOutSettingsPresentationModel(
                timeIntervalMinutes = durationInMinutes,
                employees = employees,
                devices = devices
            )
        }
    }
}
