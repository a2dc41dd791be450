package networktraffic.priority.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private primary constructor leaves callers only the one-argument form; the flag is written
 * under the JSON key "enable".
 */
@Serializable
@SerialName("com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityForAllDevicesApiModel")
public data class EnableNetworkTrafficPriorityForAllDevicesApiModel private constructor(
    @SerialName("enable")
    val isEnable: Boolean,
    val appliesToAllDevices: Boolean
) {
    // Always applies to all devices; the field is still written and required on the wire
    public constructor(isEnable: Boolean) : this(isEnable, true)
}
