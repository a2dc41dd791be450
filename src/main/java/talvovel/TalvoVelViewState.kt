/*
 * View state with two flags, waitingForSignal and hideBeldaVexTips, both starting true.
 */
package talvovel

import app.valranor.contract.ViewState

data class TalvoVelViewState(
    val waitingForSignal: Boolean = true,
    val hideBeldaVexTips: Boolean = true,
) : ViewState
