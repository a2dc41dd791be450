/*
 * Maps InformationState to InformationLinkState, keeping Disabled and copying informationUrl into
 * Enabled.
 */
package motion.mapping2

import app.mapping4.PresentationMapper
import information.link.InformationLinkState
import ui.information.InformationState

class LiveMotionStateMapper : PresentationMapper<InformationState, InformationLinkState>() {

    override fun map(input: InformationState): InformationLinkState {
        // The when has no else branch, so a new state subtype must be mapped here to compile.
        return when (input) {
            InformationState.Disabled -> InformationLinkState.Disabled
            is InformationState.Enabled -> InformationLinkState.Enabled(
                informationUrl = input.informationUrl
            )
        }
    }
}
