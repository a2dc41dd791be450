/*
 * Navigation target carrying the current protocol value, held as a TelroRaEvent.
 */
package presentation.destination2

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent
import app.common.navigation.PresentationDestination

data class SelectNetworkProtocolPresentationDestination(
    val currentProtocol: TelroRaEvent
) : PresentationDestination
