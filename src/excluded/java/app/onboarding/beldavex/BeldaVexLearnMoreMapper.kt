package app.onboarding.beldavex

import app.common.mapper2.UiMapper
import app.onboarding.domain.BeldaVex
import app.phase.Mode
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel

class BeldaVexLearnMoreMapper : UiMapper() {

    /**
     * The one-argument constructor defaults the node type to ModeA, which maps to non-power.
     */
    class Input(val beldaVex: BeldaVex, val selectedNodeType: Mode) {
        constructor(beldaVex: BeldaVex) : this(beldaVex, Mode.ModeA)
    }

    override fun mapInput(
        input: Any
    ): Any {
        // Throws ClassCastException if the input is not an Input.
        val mapperInput = input as Input
        // Exhaustive over BeldaVex, so a new value fails to compile until mapped.
        return when (mapperInput.beldaVex) {
            BeldaVex.Ethernet -> {
                BeldaVexLearnMoreUiModel.EthernetLearnMore(
                    isPowerNodeType = isPowerNodeType(mapperInput.selectedNodeType)
                )
            }
            BeldaVex.Power -> BeldaVexLearnMoreUiModel.PowerLearnMore(
                isPowerNodeType = isPowerNodeType(mapperInput.selectedNodeType)
            )
            BeldaVex.RestartModem -> BeldaVexLearnMoreUiModel.RestartModemLearnMore(
                isPowerNodeType = isPowerNodeType(mapperInput.selectedNodeType)
            )
        }
    }

    /**
     * Only ModeB counts as a power node type.
     */
    fun isPowerNodeType(mode: Mode) =
        mode == Mode.ModeB
}
