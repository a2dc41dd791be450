package timeoutmapper

import app.device.models.DeviceDomainModel
import app.person.model2.PersonDomainModel
import app.timeout.EmployeeTimeoutDomainModel
import app.timeout.TimeoutState
import app.timeout.model2.TimeoutSettingsDataModel
import freeze.model.TimeoutDataModel
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.until

/**
 * Maps the location's freeze state and stored timeout settings to the timeout state the screens
 * show: running (time left), idle (a duration is set), first-time experience or not set.
 */
class TimeoutConfigurationToStateDomainMapper {

    data class Input(
        val timeoutState: TimeoutDataModel,
        val timeoutSettings: TimeoutSettingsDataModel,
        val people: List<PersonDomainModel>,
        val devices: List<DeviceDomainModel>,
        val serviceLevelStatus: Boolean,
        val isBasicMode: Boolean,
    )

    fun map(input: Input): TimeoutState {
        // Basic mode is a location without a service level.
        val isBasicMode = !input.serviceLevelStatus
        val remainingMilliseconds = input.timeoutState.expiresAt?.let { expiresAt ->
            Clock.System.now().until(expiresAt.toInstant(TimeZone.UTC), DateTimeUnit.MILLISECOND)
        } ?: 0L
        val deviceCount = input.timeoutSettings.devices.size
        val people = input.people.map { person ->
            EmployeeTimeoutDomainModel(
                employeeId = person.personId,
                imageUrl = person.imageUrl,
                isSelected = input.timeoutSettings.employees.any {
                    it.employeeId == person.personId && it.isSelected
                } || person.personId in input.timeoutState.includedPersonIds
            )
        }
        return when {
            remainingMilliseconds > 0L -> TimeoutState.Active(
                timeoutMilliseconds = remainingMilliseconds,
                deviceCount = deviceCount,
                people = people,
                isBasicMode = isBasicMode
            )
            // The stored settings were never written: the user has not been through the timeout yet.
            input.timeoutSettings.durationInMilliseconds < 0L -> TimeoutState.FirstTimeUserExperience(isBasicMode = isBasicMode)
            input.timeoutSettings.durationInMilliseconds > 0L -> TimeoutState.Idle(
                timeoutMinutes = input.timeoutSettings.durationInMilliseconds / MILLISECONDS_PER_MINUTE,
                deviceCount = deviceCount,
                people = people,
                isBasicMode = isBasicMode
            )
            else -> TimeoutState.NotSet(isBasicMode = isBasicMode)
        }
    }

    private companion object {
        const val MILLISECONDS_PER_MINUTE = 60_000L
    }
}
