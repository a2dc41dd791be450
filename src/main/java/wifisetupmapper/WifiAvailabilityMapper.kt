package wifisetupmapper

import gatewaymodel.GatewayNetworkDomainModel
import wifi.WifiAvailability

/**
 * The existing gateway network as the WAN-IP Wi-Fi setup shows it (WanIpWifiSetupViewModel): the network the claim
 * check's look-up found under the picked name, or none. The look-up's network carries no key.
 */
class WifiAvailabilityMapper {
    fun toPresentation(input: GatewayNetworkDomainModel?): WifiAvailability =
        if (input == null) WifiAvailability.Unavailable else WifiAvailability.Available(input.networkName, "")
}
