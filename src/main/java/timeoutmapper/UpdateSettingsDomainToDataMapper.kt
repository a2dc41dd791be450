/*
 * The reverse of TimeoutSettingsDataToDomainMapper: devices become DeviceModel and people become
 * EmployeeTimeoutDataModel, keeping their order and selection flags, and the duration is passed
 * through.
 */
package timeoutmapper

import app.backoff.DeviceModel
import app.time.backoff.EmployeeTimeoutDataModel
import app.timeout.TimeoutSettingsDomainModel
import app.timeout.model2.TimeoutSettingsDataModel

/** Maps location timeout settings the user changed (selected devices and people, duration) to the stored model. */
class UpdateSettingsDomainToDataMapper {

    /**
     * Nothing is checked or clamped here, so a zero or negative duration is stored exactly as the
     * caller gave it.
     */
    fun map(input: TimeoutSettingsDomainModel): TimeoutSettingsDataModel =
        TimeoutSettingsDataModel(
            devices = input.devices.map {
                DeviceModel(
                    macAddress = it.macAddress,
                    imageUrl = it.imageUrl,
                    isSelected = it.isSelected
                )
            },
            employees = input.employees.map {
                EmployeeTimeoutDataModel(
                    employeeId = it.employeeId,
                    imageUrl = it.imageUrl,
                    isSelected = it.isSelected
                )
            },
            durationInMilliseconds = input.durationInMilliseconds
        )
}
