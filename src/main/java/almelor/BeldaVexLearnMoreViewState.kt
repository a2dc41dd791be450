/*
 * Holds the state of a learn-more screen, defaulting to Mode.ModeA.INSTANCE and BeldaVex.Ethernet.
 */
package almelor

import app.onboarding.domain.BeldaVex
import app.valranor.contract.ViewState
import app.phase.Mode

data class BeldaVexLearnMoreViewState(
  val selectedNodeType: Mode = Mode.ModeA.INSTANCE,
  val learnMoreType: BeldaVex = BeldaVex.Ethernet
): ViewState
