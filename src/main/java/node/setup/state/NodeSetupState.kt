/*
 * Lists the node-setup stages, each fixing the search status, configuring step and advanced-setup
 * footer through the base constructor. Callers can read status, step and footer without branching
 * on the subtype. Every state after Initial passes nodeType.value into its status.
 */
package node.setup.state

import app.ui.listeners4.NodeType
import com.galdenix.node.onboarding.ui.seldafen.ConfiguringTheNodeStep
import com.galdenix.node.onboarding.ui.seldafen.LookingForNodesUiState
import com.galdenix.node.onboarding.ui.seldafen.SetupAdvancedStep

sealed class NodeSetupState(
    val status: LookingForNodesUiState,
    val step: ConfiguringTheNodeStep,
    val footer: SetupAdvancedStep,
) {

    object Initial : NodeSetupState(
        status = LookingForNodesUiState.Hidden,
        step = ConfiguringTheNodeStep.Idle,
        footer = SetupAdvancedStep.Idle
    )

    data class LookingForPod(val nodeType: NodeType) : NodeSetupState(
        status = LookingForNodesUiState.Searching(nodeType.value),
        step = ConfiguringTheNodeStep.Idle,
        footer = SetupAdvancedStep.Idle
    )

    /**
     * In NoConfiguration only the footer shows Back; ConfiguringThePod moves Back to the step.
     * ConfigurationApplied is the one state setting both to Next.
     */
    data class NoConfiguration(val nodeType: NodeType) : NodeSetupState(
        status = LookingForNodesUiState.Found(nodeType.value),
        step = ConfiguringTheNodeStep.Idle,
        footer = SetupAdvancedStep.Back
    )

    data class ConfiguringThePod(val nodeType: NodeType) : NodeSetupState(
        status = LookingForNodesUiState.Found(nodeType.value),
        step = ConfiguringTheNodeStep.Back,
        footer = SetupAdvancedStep.Idle
    )

    data class ConfigurationApplied(val nodeType: NodeType) : NodeSetupState(
        status = LookingForNodesUiState.Found(nodeType.value),
        step = ConfiguringTheNodeStep.Next,
        footer = SetupAdvancedStep.Next
    )

}
