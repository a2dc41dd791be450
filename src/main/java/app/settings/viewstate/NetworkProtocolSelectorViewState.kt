/*
 * Holds the selected protocol and the offered list, neither with a default value.
 */
package app.settings.viewstate

import app.valranor.contract.ViewState
import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaEvent

data class NetworkProtocolSelectorViewState(
    val currentProtocol: TelroRaEvent,
    val protocols: List<TelroRaEvent>
) : ViewState
