/*
 * Holds sense home UI state, which carries only whether basic mode is on.
 */
package app.defaults2

import app.valranor.contract.ViewState

data class SenseHomeViewState(
  val isBasicMode: Boolean = false,
) : ViewState
