package timeoutmapper

import app.timeout.model2.TimeoutSettingsDataModel
import timeoutmodel.TimeoutSettingsLocalPersistenceEntityNewApiModel

/**
 * Maps the stored location timeout settings back; nothing stored gives no devices, no people and a
 * duration of -1 (never set).
 */
class TimeoutSettingsLocalPersistenceToDataMapper {

    fun toData(input: TimeoutSettingsLocalPersistenceEntityNewApiModel?): TimeoutSettingsDataModel =
        if (input == null) {
            TimeoutSettingsDataModel(
                devices = emptyList(),
                employees = emptyList(),
                durationInMilliseconds = -1L
            )
        } else {
            TimeoutSettingsDataModel(
                devices = input.devices,
                employees = input.employees,
                durationInMilliseconds = input.durationInMilliseconds
            )
        }
}
