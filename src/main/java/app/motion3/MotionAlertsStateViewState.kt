/*
 * Holds whether motion alerts are on for the view, and a new state defaults to off.
 */
package app.motion3

import app.valranor.contract.ViewState

data class MotionAlertsStateViewState(
    val isMotionEnabled: Boolean = false
) : ViewState
