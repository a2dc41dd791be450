/*
 * Maps a learn-more UI model back to its BeldaVex value, the reverse of BeldaVexLearnMoreMapper.
 * Only the model's subtype decides the result, and its nodeWithPowerCable flag is not read, so
 * BeldaVex to UI model and back returns the starting value.
 */
package app.onboarding.beldavex

import app.mapping4.PresentationMapper
import app.onboarding.domain.BeldaVex
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel

class BeldaVexLearnMoreReverseMapper :
    PresentationMapper<BeldaVexLearnMoreUiModel, BeldaVex>() {
    override fun map(input: BeldaVexLearnMoreUiModel): BeldaVex {
        // A non-BeldaVexLearnMoreUiModel input throws ClassCastException here.
        val uiModel = input as BeldaVexLearnMoreUiModel
        // Has no else branch, so a new BeldaVexLearnMoreUiModel subtype fails to compile until it
        // is mapped.
        return when (uiModel) {
            is BeldaVexLearnMoreUiModel.EthernetLearnMore -> {
                BeldaVex.Ethernet
            }

            is BeldaVexLearnMoreUiModel.PowerLearnMore -> {
                BeldaVex.Power
            }

            is BeldaVexLearnMoreUiModel.RestartModemLearnMore -> {
                BeldaVex.RestartModem
            }
        }
    }
}
