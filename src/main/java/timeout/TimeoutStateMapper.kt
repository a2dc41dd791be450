/*
 * Derives the owner's timeout state from a device record: a disabled record is Disabled, and an
 * enabled one is tested in order for an active auto-expiry, any enabled time template, then the
 * record's own template flag.
 */
package timeout

import kotlinx.datetime.DateTimeUnit
import freeze.model2.DravaFen
import time.TimeProvider
import timeout.state.DeviceOwnerTimeoutState

class TimeoutStateMapper(
    private val timeProvider: TimeProvider
) {

    fun toTimeoutState(input: DravaFen): DeviceOwnerTimeoutState {
        return if (input.enabled) {
            val expiry = input.timeoutAutoExpire
            if (expiry != null && expiry.enable) {
                // A present, enabled expiry with a null expiresAt throws IllegalArgumentException.
                DeviceOwnerTimeoutState.Timed(
                    durationInSeconds = timeProvider.localDateTimeToUnits(
                        timeUnit = DateTimeUnit.SECOND,
                        localDateTime = requireNotNull(expiry.expiresAt) {
                            "Invalid expiry date"
                        }
                    ).toInt()
                )
            } else if (input.timeTemplates.any { schedule ->
                    schedule.enable
                }
            ) {
                // Uses the first enabled template's id name, so with two enabled templates the
                // earlier one wins.
                DeviceOwnerTimeoutState.Indefinite(
                    templateId = input.timeTemplates.first { schedule ->
                        schedule.enable
                    }.id.name
                )
            } else if (input.timeTemplate.enable) {
                DeviceOwnerTimeoutState.ExpiredState
            } else {
                DeviceOwnerTimeoutState.Disabled
            }
        }
        else DeviceOwnerTimeoutState.Disabled
    }
}
