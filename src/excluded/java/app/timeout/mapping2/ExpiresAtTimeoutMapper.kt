/*
 * Builds a timeout request model from a custom timeout by passing its durationInSeconds through
 * the injected DurationInSecondsToExpiresAtMapper.
 */
package app.timeout.mapping2

import app.backoff.DeviceTimeout
import app.backoff.DeviceTimeoutRequestApiModel
import expiry.DurationInSecondsToExpiresAtMapper
import util.reflect.DataMapper

class ExpiresAtTimeoutMapper(
    private val durationInSecondsToExpiresAtMapper: DurationInSecondsToExpiresAtMapper
) : DataMapper<DeviceTimeout.CustomTimeout, DeviceTimeoutRequestApiModel>() {

    /**
     * The converted value is the only argument given to the request model, as expiresAt.
     */
    override fun mapToData(data: DeviceTimeout.CustomTimeout): DeviceTimeoutRequestApiModel {
        return DeviceTimeoutRequestApiModel(
            expiresAt = durationInSecondsToExpiresAtMapper.map(data.durationInSeconds)
        )
    }
}
