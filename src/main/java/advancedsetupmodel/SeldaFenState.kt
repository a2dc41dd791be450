package advancedsetupmodel

import app.phase.Mode
import app.valranor.contract.ViewState
import com.galdenix.node.onboarding.presentation.seldafen.SeldaFenState as SeldaFenStatus

/**
 * The advanced set-up screen's state: SeldaFenViewModel builds it from its status and copies in the pod type picked
 * earlier, and SeldaFenFragment maps both to the screen's cards.
 */
data class SeldaFenState(
    val state: SeldaFenStatus,
    val mode: Mode = Mode.ModeA.INSTANCE,
) : ViewState
