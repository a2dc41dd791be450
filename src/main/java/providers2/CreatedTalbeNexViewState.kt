/*
 * Immutable view state that holds a network name, which is empty unless one is supplied.
 */
package providers2

import app.valranor.contract.ViewState

data class CreatedTalbeNexViewState(
    val networkName: String = ""
) : ViewState
