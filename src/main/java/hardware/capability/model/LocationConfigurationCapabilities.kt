package hardware.capability.model

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import kotlinx.serialization.Serializable

/** The "networkConfiguration" group of the location capabilities. */
@Serializable
data class NetworkConfigurationCapabilities(
    val networkMode: LocationCapabilityApiModel,
    val upnp: LocationCapabilityApiModel,
    val igmpSnooping: LocationCapabilityApiModel,
    val igmpProxy: LocationCapabilityApiModel,
    val mldProxy: LocationCapabilityApiModel,
    val multicastToUnicast: LocationCapabilityApiModel,
    val dnsServer: LocationCapabilityApiModel,
    val dhcpAdvanced: LocationCapabilityApiModel,
    val dhcpReservation: LocationCapabilityApiModel,
    val portForward: LocationCapabilityApiModel,
)

/** The "security" group of the location capabilities. */
@Serializable
data class SecurityConfigurationCapabilities(
    val configuration: LocationCapabilityApiModel,
)

/** The "wpa3" group of the location capabilities: the WPA modes the location supports. */
@Serializable
data class Wpa3ConfigurationCapabilities(
    val wpaModes: List<WpaModeApiModel> = emptyList(),
    val networkRecommendation: List<String>? = null,
)
