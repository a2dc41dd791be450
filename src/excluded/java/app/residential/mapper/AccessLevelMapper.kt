/*
 * Maps each access level to the UI state of the same name. The when is the return value with no
 * else, so a new access level needs a branch here.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.devices.ui.UiState
import app.household.presentation.AppAccess

class AccessLevelMapper : UiMapper<AppAccess, UiState>() {

    override fun mapInput(input: AppAccess): UiState {
        return when (input) {
            AppAccess.Admin -> UiState.Admin
            AppAccess.Owner -> UiState.Owner
            AppAccess.ReadOnly -> UiState.ReadOnly
            AppAccess.None -> UiState.None
        }
    }
}
