package devicetimeout

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.datetime.LocalDateTime

/** A person's freeze state as the cloud sends it: the enabled template, timeout or indefinite freeze, and the frozen devices. */
@Serializable
data class DeviceApiTimeoutInfo(
    @SerialName("frozen") val isFrozen: Boolean = false,
    val template: Template = Template(),
    val suspended: Enablement = Enablement(),
    @SerialName("forever") val indefinitelyFrozen: Enablement = Enablement(),
    val autoExpire: AutoExpire? = null,
    val devices: List<Device>? = null,
    val activeSchedules: List<ActiveSchedule>? = null,
) {
    /** The running timeout: the "autoExpire" object a custom pause is written to (PUT .../freeze/autoExpire {expiresAt}). */
    val timeout: Timeout get() = Timeout(autoExpire?.enabled ?: false, autoExpire?.expiresAt)

    @Serializable
    data class Enablement(@JsonNames("enable") val enabled: Boolean = false)

    @Serializable
    data class Template(val enabled: Boolean = false, val id: JsonElement = JsonNull)

    @Serializable
    data class Timeout(@JsonNames("enable") val enabled: Boolean = false, @Contextual val expiresAt: LocalDateTime? = null)

    @Serializable
    data class AutoExpire(@SerialName("enable") val enabled: Boolean = false, @Contextual val expiresAt: LocalDateTime? = null)

    @Serializable
    data class ActiveSchedule(val id: String)

    @Serializable
    data class Device(@SerialName("mac") val macAddress: String)
}
