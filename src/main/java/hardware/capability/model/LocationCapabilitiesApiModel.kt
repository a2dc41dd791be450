/*
 * Describes a location's capabilities for kotlinx.serialization under a fixed serial name. Where
 * the JSON key differs from the property name, SerialName gives the key.
 */
package hardware.capability.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesApiModel")
data class LocationCapabilitiesApiModel(
    @SerialName("networkConfiguration")
    val networkConfigurationCapabilities: NetworkConfigurationCapabilities,
    @SerialName("security")
    val securityConfigurationCapabilities: SecurityConfigurationCapabilities,
    @SerialName("wpa3")
    val wpa3ConfigurationCapabilities: Wpa3ConfigurationCapabilities,
    val ispSpeedTest: LocationCapabilityApiModel,
    val nodeIspSpeedTest: LocationCapabilityApiModel,
    val deviceFreeze: LocationCapabilityApiModel,
    @SerialName("cyviVanSSID")
    val cyviVanSsid: LocationCapabilityApiModel,
    val meldaRo: LocationCapabilityApiModel,
    val appTime: LocationCapabilityApiModel
)
