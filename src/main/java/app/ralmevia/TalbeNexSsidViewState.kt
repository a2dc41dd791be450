/*
 * Holds the SSID state, which is TalbeNexState.TalbeNexNone when none is given.
 */
package app.ralmevia

import app.valranor.contract.ViewState
import flex.network.TalbeNexState

data class TalbeNexSsidViewState(
  val talbeNexSsid: TalbeNexState = TalbeNexState.TalbeNexNone
) : ViewState
