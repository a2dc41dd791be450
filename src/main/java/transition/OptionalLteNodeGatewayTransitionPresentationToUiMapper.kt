package transition

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import ltegateway.OptionalLteNodeGatewayTransitionState

/**
 * The optional LTE gateway screen's status and action (for its fragment): while the gateway is not known, only the
 * progress shows; while it is not the LTE pod, the progress and the status that the screen waits for the LTE pod,
 * and the action skips the move; once the LTE pod is the gateway, the status says so and the action goes on.
 */
class OptionalLteNodeGatewayTransitionPresentationToUiMapper(
    private val resources: Resources,
) : UiMapper<OptionalLteNodeGatewayTransitionState, OptionalLteGatewayUiModel>() {

    override fun mapInput(input: OptionalLteNodeGatewayTransitionState): OptionalLteGatewayUiModel = when (input) {
        OptionalLteNodeGatewayTransitionState.Default -> OptionalLteGatewayUiModel(
            isProgressHidden = false,
            isPodStatusHidden = true,
            podStatusText = "",
            podStatusColorRes = R.color.optional_lte_gateway_pod_status_waiting,
            actionText = resources.getString(R.string.optional_lte_gateway_action_skip),
        )
        OptionalLteNodeGatewayTransitionState.Disabled -> OptionalLteGatewayUiModel(
            isProgressHidden = false,
            isPodStatusHidden = false,
            podStatusText = resources.getString(R.string.optional_lte_gateway_pod_status_waiting),
            podStatusColorRes = R.color.optional_lte_gateway_pod_status_waiting,
            actionText = resources.getString(R.string.optional_lte_gateway_action_skip),
        )
        OptionalLteNodeGatewayTransitionState.Enabled -> OptionalLteGatewayUiModel(
            isProgressHidden = true,
            isPodStatusHidden = false,
            podStatusText = resources.getString(R.string.optional_lte_gateway_pod_status_connected),
            podStatusColorRes = R.color.optional_lte_gateway_pod_status_connected,
            actionText = resources.getString(R.string.action_next),
        )
    }
}
