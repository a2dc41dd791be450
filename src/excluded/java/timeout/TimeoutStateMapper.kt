package timeout

import datetime.TimeUnits
import freeze.model2.DravaFen
import time.TimeProvider
import timeout.state.DeviceOwnerTimeoutState

class TimeoutStateMapper(
    private val timeProvider: TimeProvider
) {

    fun toTimeoutState(input: DravaFen): DeviceOwnerTimeoutState {
        // Precedence is an enabled expiry, then an enabled schedule, then the timeout settings; a
        // disabled device is always Disabled.
        return if (input.enabled) {
            val expiry = input.expiry
            if (expiry != null && expiry.enabled) {
                // Expiry is converted to seconds and narrowed to Int; a null expiresAt throws
                // "Invalid expiry date".
                DeviceOwnerTimeoutState.Timed(
                    durationInSeconds = timeProvider.localDateTimeToUnits(
                        unit = TimeUnits.SECONDS,
                        dateTime = requireNotNull(expiry.expiresAt) {
                            "Invalid expiry date"
                        }
                    ).toInt()
                )
            } else if (input.schedules.any { schedule ->
                    schedule.enabled
                }
            ) {
                // The first enabled schedule supplies the template id through its template type's
                // enum name.
                DeviceOwnerTimeoutState.Indefinite(
                    templateId = input.schedules.first { schedule ->
                        schedule.enabled
                    }.templateType.name
                )
            } else if (input.timeoutSettings.enabled) {
                DeviceOwnerTimeoutState.ExpiredState
            } else {
                DeviceOwnerTimeoutState.Disabled
            }
        }
        else DeviceOwnerTimeoutState.Disabled
    }
}
