/*
 * Maps each SetupState to the SetupStateUi case of the same name; as the when has no else, a new
 * state needs a new branch.
 */
package app.setup.state

import app.common.mapper2.UiMapper
import gatewayclaim.SetupState

class NetworkStateMapper : UiMapper<SetupState, SetupStateUi>() {
    override fun mapInput(input: SetupState): SetupStateUi {
        return when (input) {
            SetupState.Warning -> SetupStateUi.Warning
            SetupState.Error -> SetupStateUi.Error
        }
    }
}
