package onboarding.transition.mapper

import androidx.annotation.StringRes
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import gateway.GatewayState

/**
 * Maps the LTE gateway transition state to what the transition screen shows.
 */
class RequiredLteNodeGatewayTransitionPresentationToUiMapper :
    UiMapper<GatewayState, RequiredLteNodeGatewayTransitionPresentationToUiMapper.UiModel>() {

    override fun mapInput(input: GatewayState): UiModel = when (input) {
        GatewayState.InitialState -> UiModel(
            isPodInfoVisible = true,
            isProgressVisible = false,
            isReadyEnabled = true,
            podStatusText = R.string.required_lte_node_gateway_transition_pod_status_initial
        )
        // The gateway is not reachable yet while the switch runs, so the progress is shown.
        GatewayState.Cancelled -> UiModel(
            isPodInfoVisible = false,
            isProgressVisible = true,
            isReadyEnabled = false,
            podStatusText = R.string.required_lte_node_gateway_transition_pod_status_switching
        )
        GatewayState.Stopped -> UiModel(
            isPodInfoVisible = true,
            isProgressVisible = false,
            isReadyEnabled = true,
            podStatusText = R.string.required_lte_node_gateway_transition_pod_status_stopped
        )
        GatewayState.Disabled -> UiModel(
            isPodInfoVisible = true,
            isProgressVisible = false,
            isReadyEnabled = true,
            podStatusText = R.string.required_lte_node_gateway_transition_pod_status_disabled
        )
    }

    /**
     * Visibility and enabled flags of the transition screen, with the pod status as a string resource.
     */
    data class UiModel(
        val isPodInfoVisible: Boolean,
        val isProgressVisible: Boolean,
        val isReadyEnabled: Boolean,
        @StringRes val podStatusText: Int
    )
}
