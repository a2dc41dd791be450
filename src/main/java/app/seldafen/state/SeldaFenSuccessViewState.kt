package app.seldafen.state

import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Defaults to ModeA (no pod type picked; named Mode.Default elsewhere) so the state can be built before a node type
 * is picked.
 */
data class SeldaFenSuccessViewState(
    val selectedNodeType: Mode = Mode.ModeA.INSTANCE
) : ViewState
