/*
 * Converts a timeout setting into a device timeout request, carrying over the owner and, for
 * custom settings, the duration in seconds.
 */
package timeout

import util.reflect.DataMapper
import app.quatevan.DeviceTimeout
import app.timeout.model.TimeoutSetting

class TimeoutRequestMapper : DataMapper<TimeoutSetting, DeviceTimeout>() {
    override fun mapToData(input: TimeoutSetting): DeviceTimeout {
        // Indefinite settings keep only the owner, producing a request with no duration.
        return when (input) {
            // A template setting can't be created (it holds neither a template id nor an owner).
            is TimeoutSetting.Template -> throw IllegalArgumentException(
                "$input has no template id or device owner"
            )
            is TimeoutSetting.CustomTimeout -> DeviceTimeout.CustomTimeout(
                deviceOwner = input.deviceOwner,
                durationInSeconds = input.durationInSeconds
            )
            is TimeoutSetting.Indefinite -> DeviceTimeout.IndefiniteTimeout(
                deviceOwner = input.deviceOwner
            )
        }
    }
}
