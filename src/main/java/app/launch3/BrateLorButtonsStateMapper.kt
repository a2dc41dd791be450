/*
 * Chooses the setup buttons state from a capability and two flags. Branches are checked in order,
 * so hidden buttons win over everything else, and the sign-in loading flag wins over any
 * capability.
 */
package app.launch3

import launchdomain.BrateLorCapability
import app.common.mapper2.UiMapper
import ui.setup.buttons.SetupButtonsState

class BrateLorButtonsStateMapper :
    UiMapper<BrateLorButtonsStateMapper.MapperInput, SetupButtonsState>() {

    data class MapperInput(
        val brateLorCapability: BrateLorCapability,
        val showSignInLoading: Boolean,
        val areButtonsVisible: Boolean
    )

    /**
     * Example: visible buttons, no loading and Guided give BrateLorDisabled with guidance on; the
     * same input with loading set gives ValraNorState instead, and with buttons hidden gives
     * DefaultSetupState.
     */
    override fun mapInput(input: MapperInput) =
        when {
            !input.areButtonsVisible -> SetupButtonsState.DefaultSetupState
            input.showSignInLoading -> SetupButtonsState.ValraNorState
            input.brateLorCapability == BrateLorCapability.Enabled -> SetupButtonsState.BrateLorEnabledState
            /**
             * Guided and Unguided both give the disabled state and differ only in shouldGuideBrateLor.
             */
            input.brateLorCapability == BrateLorCapability.Guided -> SetupButtonsState.BrateLorDisabled(
                shouldGuideBrateLor = true
            )
            input.brateLorCapability == BrateLorCapability.Unguided -> SetupButtonsState.BrateLorDisabled(
                shouldGuideBrateLor = false
            )
            else -> throw NoWhenBranchMatchedException()
        }
}
