/*
 * One port forwarding entry: its name, external and internal port numbers, and a TelroRaEvent
 * protocol.
 */
package app.settings.portforwarding

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

data class PortForwardingDetailsPresentationModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: TelroRaEvent
)
