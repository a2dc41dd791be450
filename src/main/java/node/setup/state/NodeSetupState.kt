package node.setup.state

import app.ui.listeners4.NodeType
import com.galdenix.node.onboarding.ui.seldafen.ConfiguringTheNodeStep
import com.galdenix.node.onboarding.ui.seldafen.LookingForNodesUiState
import com.galdenix.node.onboarding.ui.seldafen.SetupAdvancedStep

/**
 * What the advanced set-up's three cards show for each step of the set-up (written for the build from
 * SeldaFenStateMapper and SeldaFenPodCards): the looking-for-pod card ([status]), the configuring card ([step]: in
 * progress as its Back step, done as its Next step) and the footer ([footer]: "configure manually" as its Back step,
 * "configured automatically" as its Next step).
 */
sealed class NodeSetupState(
    val status: LookingForNodesUiState,
    val step: ConfiguringTheNodeStep,
    val footer: SetupAdvancedStep,
) {
    object Initial : NodeSetupState(LookingForNodesUiState.Hidden, ConfiguringTheNodeStep.Idle, SetupAdvancedStep.Idle)

    class LookingForPod(nodeType: NodeType) : NodeSetupState(
        LookingForNodesUiState.Searching(nodeType.illustrationResId), ConfiguringTheNodeStep.Idle, SetupAdvancedStep.Idle
    )

    class ConfiguringThePod(nodeType: NodeType) : NodeSetupState(
        LookingForNodesUiState.Found(nodeType.illustrationResId), ConfiguringTheNodeStep.Back, SetupAdvancedStep.Idle
    )

    class ConfigurationApplied(nodeType: NodeType) : NodeSetupState(
        LookingForNodesUiState.Found(nodeType.illustrationResId), ConfiguringTheNodeStep.Next, SetupAdvancedStep.Next
    )

    class NoConfiguration(nodeType: NodeType) : NodeSetupState(
        LookingForNodesUiState.Found(nodeType.illustrationResId), ConfiguringTheNodeStep.Idle, SetupAdvancedStep.Back
    )
}
