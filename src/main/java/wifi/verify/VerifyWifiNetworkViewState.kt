/*
 * View state for the verify Wi-Fi screen; defaults to an Enabled link state.
 */
package wifi.verify

import app.valranor.contract.ViewState
import information.link.InformationLinkState

data class VerifyWifiNetworkViewState(
    val verifyWifiNetworkInformation: InformationLinkState = InformationLinkState.Enabled("")
) : ViewState
