/*
 * Holds a TelroRa's name, external and internal ports, and protocol.
 */
package app.telrora

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

data class TelroRaPresentationModel(
    val name: String,
    val externalPort: Int,
    val internalPort: Int,
    val protocol: TelroRaEvent
)
