/*
 * Decides whether one setup path's view looks selected by comparing it with the currently selected
 * path.
 */
package com.galdenix.node.onboarding.ui.selectnodesetup

import com.galdenix.node.onboarding.presentation.selectnodesetup.SelectNodeSetupState
import com.galdenix.node.onboarding.ui.welrivan.widget.GatewayPathSelectionView
import app.common.mapper2.UiMapper

class PathSelectionMapper : UiMapper<Any, Any>() {

    data class MapperInput(
        val selectedGatewayPath: SelectNodeSetupState,
        val targetGatewayPath: SelectNodeSetupState
    )

    // A path is shown as selected only when it is the currently selected one.
    override fun mapInput(
        input: Any
    ): Any {
        /**
         * The input must be a MapperInput, and any other type throws ClassCastException.
         */
        input as MapperInput
        return if (input.selectedGatewayPath == input.targetGatewayPath) {
            GatewayPathSelectionView.PathSelectionState.SelectedState.SELECTED
        } else {
            GatewayPathSelectionView.PathSelectionState.UnselectedState.UNSELECTED
        }
    }
}
