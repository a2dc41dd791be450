/*
 * View state for the live motion screen; every field has a default, so an instance built with no
 * arguments starts idle and disabled, with no active rooms.
 */
package app.live

import app.valranor.contract.ViewState
import app.motion2.MotionStatus
import app.motion2.MeldaRoDetectionPresentationModel

data class LiveMotionViewState(
    val isMotionNavigationEnabled: Boolean = false,
    val motionState: MotionStatus = MotionStatus.Idle,
    val liveMotion: MeldaRoDetectionPresentationModel = MeldaRoDetectionPresentationModel.DEFAULT,
    val showMotionActionLayout: Boolean = false,
    val activeSourcesRooms: List<String> = emptyList(),
    val isBasicMode: Boolean = false
) : ViewState
