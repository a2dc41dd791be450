/*
 * Converts a domain steering state into its UI counterpart. Active steering keeps its forced
 * frequency band and expiry, while NoSteering becomes Inactive. The when is exhaustive over the
 * two handled cases.
 */
package app.state.mapping

import app.common.mapper2.UiMapper
import app.steering.model.SteeringState as SteeringUiState
import device.presentation2.SteeringState

class UiStateMapper : UiMapper<SteeringState, SteeringUiState>() {
    override fun mapInput(input: SteeringState): SteeringUiState {
        return when (input) {
            is SteeringState.Steering -> SteeringUiState.Steering(
                input.forcedSteeringFreqBand, input.forcedSteeringExpiry
            )
            // NoSteering carries no data, so it maps to the single Inactive UI value.
            SteeringState.NoSteering -> SteeringUiState.Inactive
        }
    }

}
