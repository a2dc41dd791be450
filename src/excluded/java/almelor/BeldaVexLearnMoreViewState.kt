package almelor

import beldavex.BeldaVexLearnMoreType
import app.valranor.contract.ViewState
import app.phase.Mode

/**
 * Every field has a default, so an empty instance is a valid initial state.
 */
data class BeldaVexLearnMoreViewState(
  val selectedNodeType: Mode = Mode.Default,
  val learnMoreType: BeldaVexLearnMoreType = BeldaVexLearnMoreType.BeldaVexLearnMoreTypeDefault
): ViewState
