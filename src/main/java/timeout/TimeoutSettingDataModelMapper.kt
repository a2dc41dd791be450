package timeout

import app.timeout.model2.TimeoutSettingsDataModel
import freeze.model.FreezeStateRequestApiModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import time.TimeProvider

/**
 * Maps location timeout settings to the request that starts the location's freeze: it expires
 * the settings' duration from now (UTC wall clock) and covers the selected devices and people.
 */
class TimeoutSettingDataModelMapper(
    private val timeProvider: TimeProvider
) {

    fun fromDataModelToDomainModel(settings: TimeoutSettingsDataModel) = FreezeStateRequestApiModel(
        expiresAt = timeProvider.getNow().plus(settings.durationInMilliseconds.milliseconds)
            .toLocalDateTime(TimeZone.UTC),
        includedDeviceMacs = settings.devices.filter { it.isSelected }.map { it.macAddress },
        includedPersonIds = settings.employees.filter { it.isSelected }.map { it.employeeId }
    )
}
