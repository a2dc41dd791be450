package app.seldafen.state

import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Defaults to Mode.Default so the state can be built before a node type is chosen.
 */
data class SeldaFenSuccessViewState(
    val selectedNodeType: Mode = Mode.Default
) : ViewState
