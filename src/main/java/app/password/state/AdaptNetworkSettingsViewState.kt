/*
 * Screen state pairing a protocol choice, which defaults to ProtocolState.Third, with an
 * advanced-settings flag.
 */
package app.password.state

import app.valranor.contract.ViewState
import app.state3.ProtocolState

internal data class AdaptNetworkSettingsViewState(
    val adaptNetworkSettings: ProtocolState = ProtocolState.Third.INSTANCE,
    val isAdvancedSettingsEnabled: Boolean = false
) : ViewState
