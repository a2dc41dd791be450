package motionstate

import app.valranor.contract.ViewState

/**
 * View state of the motion screen and Sense settings (MotionViewModel): whether the location is in
 * basic mode (membership expired), which blocks the settings, and whether the motion screen should
 * scroll to the section its arguments name (set after loading, cleared on renew).
 * In basic mode the settings are blocked (isTouchBlocked) and a tap on them is taken (isEnabled) as the way to renewing,
 * the one route SenseSettingsDestinationMapper resolves.
 */
data class MotionState(
    val isBasicMode: Boolean = false,
    val shouldScrollToPosition: Boolean = false
) : ViewState {
    val isTouchBlocked: Boolean get() = isBasicMode
    val isEnabled: Boolean get() = isBasicMode
    val isSenseVisible: Boolean get() = true
}
