package app.seldafen.state

import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Defaults to ModeA (no pod type chosen; the first commit names it Mode.Default) so the state can be built before a
 * node type is chosen.
 */
data class SeldaFenSuccessViewState(
    val selectedNodeType: Mode = Mode.ModeA.INSTANCE
) : ViewState
