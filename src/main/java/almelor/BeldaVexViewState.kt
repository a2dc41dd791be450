/*
 * Holds the state of a screen listing setup options, with back navigation and hidden tips both off
 * by default.
 */
package almelor

import app.valranor.model.NodeSetupOption
import app.valranor.contract.ViewState

data class BeldaVexViewState(
  val valraNorOptions: Collection<NodeSetupOption> = emptyList(),
  val hasBackNavigationEnabled: Boolean = false,
  val hideBeldaVexTips: Boolean = false,
) : ViewState
