/*
 * Registration request body whose fields are serialized under explicit names, so the keys differ
 * from the property names; for example, deviceName is written as device.
 */
package tornenor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.mironex.registration.RegistrationRequestApiModel")
internal data class RegistrationRequestApiModel(
    val lanIpv4: String,
    val lanIpv6: String,
    @SerialName("os")
    val operatingSystemVersion: String,
    @SerialName("device")
    val deviceName: String,
    @SerialName("software_version")
    val softwareVersion: String,
    @SerialName("mmc_agent_guid")
    val mmcAgentGuid: String
)
