/*
 * Maps WPA connectivity to a WPA3 capability: a WPA3 connection becomes Enabled with the network
 * name, and a WPA2 connection becomes Disabled carrying the password.
 */
package device.presentation.mapper

import app.device.details.WpaConnectivity
import app.mapping4.PresentationMapper
import device.presentation2.Wpa3Capability

class PresentationStateMapper : PresentationMapper<WpaConnectivity, Wpa3Capability>() {
    override fun map(input: WpaConnectivity): Wpa3Capability =
        when (input) {
            is WpaConnectivity.Wpa3Connected -> Wpa3Capability.Enabled(input.networkName)
            is WpaConnectivity.Wpa2Connected -> Wpa3Capability.Disabled(input.password)
        }
}
