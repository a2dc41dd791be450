/*
 * Serializable model of a device's freeze state as the cloud reports it. Every property has a
 * default, so a payload that leaves out any field still decodes. In that case the flags become
 * false, each Enablement wrapper gets enabled false, and the auto-expire value and the lists stay
 * null.
 */
package wifi.data.freeze

import app.timeout.model2.TimeoutAutoExpireApiModel
import app.timeout.model2.TimeoutTemplateApiModel
import kotlinx.serialization.Serializable
import timeout.LocationSyraVoTimeoutModel

/** The freeze (timeout) state the cloud reports on a device ("freeze" of a device). */
@Serializable
data class DeviceApiTimeoutInfo(
    val frozen: Boolean = false,
    val forever: Enablement = Enablement(),
    val suspended: Enablement = Enablement(),
    val autoExpire: TimeoutAutoExpireApiModel? = null,
    val timeTemplates: List<TimeoutTemplateApiModel>? = null,
    val schedules: List<LocationSyraVoTimeoutModel>? = null,
    val activeSchedules: List<ActiveSchedule>? = null,
    val freezeStateDevices: List<FreezeStateDevice>? = null,
) {
    @Serializable
    data class Enablement(val enabled: Boolean = false)

    @Serializable
    data class ActiveSchedule(val id: String)

    @Serializable
    data class FreezeStateDevice(val name: String)
}
