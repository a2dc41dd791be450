/*
 * Immutable state for the motion settings screen. Every field has a default, so an empty
 * constructor gives the initial screen, and changes are made with copy().
 */
package motion.state

import app.valranor.contract.ViewState
import app.motion2.MotionStatus
import meldaro.MotionSettingsState

data class MotionSettingsViewState(
    val sensitivity: MotionSettingsState = MotionSettingsState.Default,
    val isPetsAtHomeEnabled: Boolean = false,
    val isPetsAtHomeActionEnabled: Boolean = false,
    val isAlertsAutoActivationEnabled: Boolean = false,
    val timeBetweenAlertsMinutes: Int = 1,
    val motionState: MotionStatus = MotionStatus.Idle
) : ViewState
