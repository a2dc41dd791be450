/*
 * Converts a domain steering state to presentation, rendering the forced-steering expiry as whole
 * minutes.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.presentation2.SteeringState
import java.util.concurrent.TimeUnit

class DeviceSteeringMapper : PresentationMapper<
        device.domain.SteeringState, SteeringState>() {
    /**
     * Minutes are truncated, so 90,000 ms gives "1" and 59,999 ms gives "0"; a zero or negative
     * expiry is written as "0" directly.
     */
    override fun map(input: device.domain.SteeringState) =
        when (input) {
            is device.domain.SteeringState.Steering -> SteeringState.Steering(
                input.forcedSteeringFreqBand,
                if (input.forcedSteeringExpiryInMilliseconds <= 0) "0" else TimeUnit.MILLISECONDS.toMinutes(
                    input.forcedSteeringExpiryInMilliseconds
                ).toString()
            )
            device.domain.SteeringState.Disabled -> SteeringState.NoSteering
        }
}
