package timeoutmapper

import app.timeout.model2.TimeoutSettingsDataModel
import timeoutmodel.TimeoutSettingsLocalPersistenceEntityNewApiModel

/** Maps the location timeout settings to the form stored on the device. */
class TimeoutSettingsDataToLocalPersistenceMapper {

    fun toLocalPersistence(input: TimeoutSettingsDataModel): TimeoutSettingsLocalPersistenceEntityNewApiModel =
        TimeoutSettingsLocalPersistenceEntityNewApiModel(
            devices = input.devices.toList(),
            employees = input.employees.toList(),
            durationInMilliseconds = input.durationInMilliseconds
        )
}
