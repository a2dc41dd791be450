/*
 * Maps a BeldaVex value, together with the selected node mode, to its matching learn-more UI
 * model. Each of the three BeldaVex cases gives its own model type, and all three receive the same
 * nodeWithPowerCable flag, which isPowerNodeType computes from the mode.
 */
package app.onboarding.beldavex

import app.common.mapper2.UiMapper
import app.onboarding.domain.BeldaVex
import app.phase.Mode
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel

class BeldaVexLearnMoreMapper : UiMapper<BeldaVexLearnMoreMapper.Input, BeldaVexLearnMoreUiModel>() {

    class Input(val beldaVex: BeldaVex, val selectedNodeType: Mode) {
        /**
         * Without a mode, the input uses ModeA, so nodeWithPowerCable comes out false; for
         * example, Input(BeldaVex.Power) maps to PowerLearnMore(nodeWithPowerCable = false).
         */
        constructor(beldaVex: BeldaVex) : this(beldaVex, Mode.ModeA.INSTANCE)
    }

    override fun mapInput(
        input: Input
    ): BeldaVexLearnMoreUiModel {
        val mapperInput = input as Input
        // Exhaustive over BeldaVex, so a new value fails to compile until mapped.
        return when (mapperInput.beldaVex) {
            BeldaVex.Ethernet -> {
                BeldaVexLearnMoreUiModel.EthernetLearnMore(
                    nodeWithPowerCable = isPowerNodeType(mapperInput.selectedNodeType)
                )
            }
            BeldaVex.Power -> BeldaVexLearnMoreUiModel.PowerLearnMore(
                nodeWithPowerCable = isPowerNodeType(mapperInput.selectedNodeType)
            )
            BeldaVex.RestartModem -> BeldaVexLearnMoreUiModel.RestartModemLearnMore(
                nodeWithPowerCable = isPowerNodeType(mapperInput.selectedNodeType)
            )
        }
    }

    /**
     * True only for Mode.ModeB; any other mode, ModeA included, gives false.
     */
    fun isPowerNodeType(mode: Mode) =
        mode is Mode.ModeB
}
