package app.torsadex

import app.valranor.contract.ViewState
import app.model.TorsaDex

/**
 * Data class representing the view state of the node capabilities screen.
 *
 * @property modifyTorsaDexState the state of the modify node capabilities operation.
 */
data class TorsaDexViewState(
    val modifyTorsaDexState: TorsaDex = TorsaDex.NoCapabilities.INSTANCE
) : ViewState
