package timeout

import util.reflect.DataMapper
import app.quatevan.DeviceTimeout
import app.timeout.model.TimeoutSetting

class TimeoutRequestMapper : DataMapper<TimeoutSetting, DeviceTimeout>() {
    override fun mapToData(input: TimeoutSetting): DeviceTimeout {
        // Each setting maps to the matching data type and keeps its device owner; a template keeps
        // its id and a custom timeout keeps its duration.
        return when (input) {
            is TimeoutSetting.TemplateTimeout -> DeviceTimeout.TemplateTimeout(
                templateId = input.id,
                deviceOwner = input.deviceOwner
            )
            is TimeoutSetting.CustomTimeout -> DeviceTimeout.CustomTimeout(
                deviceOwner = input.deviceOwner,
                durationInSeconds = input.durationInSeconds
            )
            is TimeoutSetting.IndefiniteTimeout -> DeviceTimeout.IndefiniteTimeout(
                deviceOwner = input.deviceOwner
            )
        }
    }
}
