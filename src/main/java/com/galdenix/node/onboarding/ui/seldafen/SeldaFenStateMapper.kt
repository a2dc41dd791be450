/*
 * Turns a SeldaFenState and the selected Mode into the NodeSetupState the UI shows, with
 * MapperInput bundling both values for UiMapper's mapInput. The four setup-phase states keep their
 * names and carry the node type, which the injected ScreenStateMapper converts.
 */
package com.galdenix.node.onboarding.ui.seldafen

import app.common.mapper2.UiMapper
import app.mapper.screen.ScreenStateMapper
import app.phase.Mode
import app.ui.listeners4.NodeType
import com.galdenix.node.onboarding.presentation.seldafen.SeldaFenState
import node.setup.state.NodeSetupState

class SeldaFenStateMapper(
    private val selectedNodeTypePresentationToUiMapper: ScreenStateMapper
) : UiMapper<SeldaFenStateMapper.MapperInput, NodeSetupState>() {

    class MapperInput(
        val seldaFen: SeldaFenState,
        val nodeType: Mode
    )

    override fun mapInput(input: MapperInput): NodeSetupState = with(input) {
        when (seldaFen) {
            SeldaFenState.LookingForPod -> NodeSetupState.LookingForPod(mapNodeType(nodeType))
            SeldaFenState.ConfigurationApplied -> NodeSetupState.ConfigurationApplied(mapNodeType(nodeType))
            SeldaFenState.ConfiguringThePod -> NodeSetupState.ConfiguringThePod(mapNodeType(nodeType))
            SeldaFenState.NoConfiguration -> NodeSetupState.NoConfiguration(mapNodeType(nodeType))
            // Initial and any state not listed above both become NodeSetupState.Initial, which
            // carries no node type, so mapNodeType is not called for them.
            SeldaFenState.Initial -> NodeSetupState.Initial
            else -> NodeSetupState.Initial
        }
    }

    private fun mapNodeType(nodeType: Mode): NodeType = selectedNodeTypePresentationToUiMapper.map(nodeType)

}
