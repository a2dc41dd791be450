/*
 * Turns a custom device timeout into the API request model, converting its duration in seconds to
 * an expiry through the injected mapper.
 */
package timeout

import app.quatevan.DeviceTimeout
import timeout.mapper.DeviceOwnerDurationToExpiresAtMapper
import timeout.deviceowner.model.DeviceOwnerTimeoutRequestApiModel as TimeoutStateExpiresAt
import util.reflect.DataMapper

class DeviceOwnerTimeoutStateMapper(
    private val deviceOwnerDurationToExpiresAtMapper: DeviceOwnerDurationToExpiresAtMapper
) : DataMapper<DeviceTimeout.CustomTimeout, TimeoutStateExpiresAt>() {

    override fun mapToData(
        input: DeviceTimeout.CustomTimeout
    ): TimeoutStateExpiresAt {
        // Only the expiry is sent; the input's device owner is not carried over.
        return TimeoutStateExpiresAt(
            expiresAt = deviceOwnerDurationToExpiresAtMapper.toExpiresAt(input.durationInSeconds)
        )
    }
}
