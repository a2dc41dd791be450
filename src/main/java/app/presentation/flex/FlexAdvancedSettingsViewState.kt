/*
 * Screen state for the flex advanced settings. The defaults describe a state that is still
 * loading, with an unknown mode, no subnet and empty DNS fields.
 */
package app.presentation.flex

import app.valranor.contract.ViewState
import app.settings2.NetworkModeInput
import app.subnet.Subnet

data class FlexAdvancedSettingsViewState(
    val isDataLoading: Boolean = true,
    val networkingMode: NetworkModeInput = NetworkModeInput.UnknownMode,
    val subnet: Subnet = Subnet.NoSubnet,
    val primaryDns: String = "",
    val secondaryDns: String = ""
) : ViewState
