/*
 * Copies the stored location timeout settings into the domain model entry by entry. List order,
 * each person's and device's selection flag and the duration all carry over unchanged. A -1
 * duration from an empty store therefore still reaches the domain as "never set".
 */
package timeoutmapper

import app.timeout.DeviceTimeoutDomainModel
import app.timeout.EmployeeTimeoutDomainModel
import app.timeout.TimeoutSettingsDomainModel
import app.timeout.model2.TimeoutSettingsDataModel

/** Maps the stored location timeout settings (selected devices and people, duration) to the domain model. */
class TimeoutSettingsDataToDomainMapper {

    /**
     * Nothing is filtered, so unselected people and devices stay in the lists with isSelected
     * false.
     */
    fun map(input: TimeoutSettingsDataModel): TimeoutSettingsDomainModel =
        TimeoutSettingsDomainModel(
            employees = input.employees.map {
                EmployeeTimeoutDomainModel(
                    employeeId = it.employeeId,
                    imageUrl = it.imageUrl,
                    isSelected = it.isSelected
                )
            },
            devices = input.devices.map {
                DeviceTimeoutDomainModel(
                    macAddress = it.macAddress,
                    imageUrl = it.imageUrl,
                    isSelected = it.isSelected
                )
            },
            durationInMilliseconds = input.durationInMilliseconds
        )
}
