/*
 * Maps two setup providers to a selection state for the gateway path view. Equal providers give
 * SELECTED and any difference gives UNSELECTED, so each path shows as selected only when the
 * chosen provider is the one it is compared with.
 */
package welrivan

import app.common.mapper2.UiMapper
import app.nodesetup.NodeSetupProvider
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView

class GatewayPathSelectionMapper :
    UiMapper<GatewayPathSelectionMapper.MapperInput, GatewayPathSelectionView.PathSelectionState>() {

    data class MapperInput(
        val selectedSetupProvider: NodeSetupProvider,
        val targetSetupProvider: NodeSetupProvider
    )

    override fun mapInput(input: MapperInput): GatewayPathSelectionView.PathSelectionState {
        return if (input.selectedSetupProvider == input.targetSetupProvider)
            GatewayPathSelectionView.PathSelectionState.SelectedState.SELECTED
        else
            GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
    }
}
