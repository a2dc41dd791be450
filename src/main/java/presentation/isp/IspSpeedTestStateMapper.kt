/*
 * Turns the speed-test domain state into a UI state. Only Loading produces a Visible control
 * carrying its loading and checked flags; Idle hides it, and BasicMode and Disabled map to their
 * same-named UI states.
 */
package presentation.isp

import app.common.mapper2.UiMapper
import app.networkusage.IspSpeedTestDomainState
import app.network.ui.IspSpeedTestUiState

class IspSpeedTestStateMapper : UiMapper<IspSpeedTestDomainState, IspSpeedTestUiState>() {
    override fun mapInput(input: IspSpeedTestDomainState): IspSpeedTestUiState {
        // The when is an expression with no else, so a new domain state will not compile until it
        // is mapped here.
        return when (input) {
            is IspSpeedTestDomainState.Loading -> IspSpeedTestUiState.Visible(
                loading = input.isLoading,
                checked = input.isEnabled
            )
            IspSpeedTestDomainState.Idle -> IspSpeedTestUiState.Hidden
            IspSpeedTestDomainState.BasicMode -> IspSpeedTestUiState.BasicMode
            IspSpeedTestDomainState.Disabled -> IspSpeedTestUiState.Disabled
        }
    }
}
