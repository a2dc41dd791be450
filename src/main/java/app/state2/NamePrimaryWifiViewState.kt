/*
 * Primary Wi-Fi name screen state, starting empty and loading.
 */
package app.state2

import app.valranor.contract.ViewState

data class NamePrimaryWifiViewState(
    val primaryWifiName: String = "",
    val isLoading: Boolean = true
) : ViewState
