/*
 * Immutable view state recording whether the modem search is still running, initially true.
 */
package dormevik.ui

import app.valranor.contract.ViewState

data class DormeVikCheckViewState(
    val isSearchingForModem: Boolean = true,
) : ViewState {

    override fun toString(): String = "DormeVikCheckViewState(isSearchingForModem=$isSearchingForModem)"
}
