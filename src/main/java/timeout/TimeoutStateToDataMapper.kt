/*
 * Maps each domain timeout state to its duration setting: timed keeps its seconds, an indefinite
 * state keeps its template id, the expired state becomes IndefiniteDuration and disabled falls
 * back to the default.
 */
package timeout

import mapper.DomainMapper
import app.timeout.model.TimeoutDuration
import timeout.state.DeviceOwnerTimeoutState

class TimeoutStateToDataMapper : DomainMapper<DeviceOwnerTimeoutState, TimeoutDuration>() {
    override fun map(input: DeviceOwnerTimeoutState): TimeoutDuration {
        return when (input) {
            is DeviceOwnerTimeoutState.Timed -> TimeoutDuration.Custom(
                durationInSeconds = input.durationInSeconds
            )
            DeviceOwnerTimeoutState.Disabled -> TimeoutDuration.DefaultDuration
            is DeviceOwnerTimeoutState.Indefinite -> TimeoutDuration.Template(
                id = input.templateId
            )
            DeviceOwnerTimeoutState.ExpiredState -> {
                TimeoutDuration.IndefiniteDuration
            }
        }
    }
}
